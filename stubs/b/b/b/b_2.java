// Stand-in for an obfuscated RxJava 2 name: io.reactivex.disposables.Disposable; the stand-ins hand out wrappers of RxJava 2's own.
package b.b.b;

public interface b_2 {
	/** dispose() */
	void a();

	/** isDisposed() */
	boolean b();
}
