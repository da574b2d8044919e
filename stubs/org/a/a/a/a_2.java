// Stand-in for an obfuscated name: greenDAO's Database (transactions), handing on to org.greenrobot.greendao.database.Database.
package org.a.a.a;

import org.greenrobot.greendao.database.Database;

public class a_2 {
	private final Database real;

	public a_2(Database real) {
		this.real = real;
	}

	/** the database handed on to */
	public Database getDatabase() {
		return real;
	}

	/** beginTransaction() */
	public void a() {
		real.beginTransaction();
	}

	/** endTransaction() */
	public void b() {
		real.endTransaction();
	}

	/** setTransactionSuccessful() */
	public void c() {
		real.setTransactionSuccessful();
	}
}
