// Stand-in for an obfuscated name: greenDAO's QueryBuilder, handing on to org.greenrobot.greendao.query.QueryBuilder.
package org.a.a.d;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.rx.RxQuery;

public class h<T> {
	private final QueryBuilder<T> real;

	public h(QueryBuilder<T> real) {
		this.real = real;
	}

	/** where(condition, more...) */
	public h<T> a(WhereCondition condition, WhereCondition... more) {
		real.where(condition, more);
		return this;
	}

	/** orderAsc(properties...) */
	public h<T> a(Property... properties) {
		real.orderAsc(properties);
		return this;
	}

	/** list() */
	public List<T> b() {
		return real.list();
	}

	/** rx() */
	public Rx<T> c() {
		return new Rx<>(real.rx());
	}

	/** unique() */
	public T d() {
		return real.unique();
	}

	/** greenDAO's RxQuery, unnamed in the tree. */
	public static final class Rx<T> {
		private final RxQuery<T> real;

		Rx(RxQuery<T> real) {
			this.real = real;
		}

		/** list(): emits the query's result list once */
		public f.e_2<List<T>> a() {
			return new f.e_2<>(real.list());
		}
	}
}
