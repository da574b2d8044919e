// Stand-in for an obfuscated name: greenDAO's Property (a(Object) = eq, a(Collection) = in), handing on to greenDAO.
package org.a.a;

import java.util.Collection;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.WhereCondition;

public class g extends Property {

	public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
		super(ordinal, type, name, primaryKey, columnName);
	}

	public WhereCondition a(Object value) {
		return eq(value);
	}

	public WhereCondition a(Collection<?> values) {
		return in(values);
	}
}
