// Stand-in for the data-binding library's android.databinding.DataBindingUtil: inflates a layout and
// returns its binding class, the class named after the layout (fragment_import_export ->
// FragmentImportExportBinding) in the package where the app keeps its binding classes, made by its
// static bind(View).
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

	private static final String BINDING_PACKAGE = "com.app.databinding";

	@SuppressWarnings("unchecked")
	public static <T> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(layoutId, parent, attachToParent);
		if (attachToParent) {
			root = parent.getChildAt(parent.getChildCount() - 1);
		}
		StringBuilder name = new StringBuilder(BINDING_PACKAGE).append('.');
		for (String part : inflater.getContext().getResources().getResourceEntryName(layoutId).split("_")) {
			name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
		}
		try {
			return (T) Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("No binding class for layout " + layoutId, e);
		}
	}
}
