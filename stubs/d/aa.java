// Stand-in for an obfuscated name: OkHttp's Request (+ Builder), handing on to okhttp3.Request.
package d;

import okhttp3.Request;

public class aa {
	final Request real;

	aa(Request real) {
		this.real = real;
	}

	/** Request.Builder */
	public static class a_2 {
		private final Request.Builder real = new Request.Builder();

		/** url(String) */
		public a_2 a(String url) {
			real.url(url);
			return this;
		}

		/** build() */
		public aa a() {
			return new aa(real.build());
		}
	}
}
