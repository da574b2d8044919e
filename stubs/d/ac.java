// Stand-in for an obfuscated name: OkHttp's Response, handing on to okhttp3.Response.
package d;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ac {
	private final Response real;

	ac(Response real) {
		this.real = real;
	}

	/** isSuccessful() */
	public boolean d() {
		return real.isSuccessful();
	}

	/** body() */
	public Body h() {
		ResponseBody body = real.body();
		return body == null ? null : new Body(body);
	}

	/** OkHttp's ResponseBody, unnamed in the tree; members keep their real names. */
	public static final class Body {
		private final ResponseBody real;

		Body(ResponseBody real) {
			this.real = real;
		}

		public e.e_2 source() {
			return new e.e_2(real.source());
		}

		public long contentLength() {
			return real.contentLength();
		}

		public void close() {
			real.close();
		}
	}
}
