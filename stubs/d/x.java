// Stand-in for an obfuscated name: OkHttp's OkHttpClient (+ Builder), handing on to okhttp3.OkHttpClient.
package d;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class x {
	private final OkHttpClient real;

	public x() {
		this(new OkHttpClient());
	}

	x(OkHttpClient real) {
		this.real = real;
	}

	/** newCall(request) */
	public Call a(aa request) {
		return new Call(real.newCall(request.real));
	}

	/** OkHttp's Call, unnamed in the tree. */
	public static final class Call {
		private final okhttp3.Call real;

		Call(okhttp3.Call real) {
			this.real = real;
		}

		/** execute() */
		public ac b() throws IOException {
			return new ac(real.execute());
		}
	}

	/** OkHttpClient.Builder */
	public static class a_2 {
		private final OkHttpClient.Builder real = new OkHttpClient.Builder();

		/** connectTimeout */
		public a_2 a(long timeout, TimeUnit unit) {
			real.connectTimeout(timeout, unit);
			return this;
		}

		/** readTimeout */
		public a_2 b(long timeout, TimeUnit unit) {
			real.readTimeout(timeout, unit);
			return this;
		}

		/** retryOnConnectionFailure */
		public a_2 c(boolean retry) {
			real.retryOnConnectionFailure(retry);
			return this;
		}

		/** build() */
		public x a() {
			return new x(real.build());
		}
	}
}
