// Stand-in for an obfuscated RxJava 2 name: io.reactivex.Scheduler (nested c_2: Scheduler.Worker), handing on to RxJava 2.
package b.b;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public class m {
	final Scheduler real;

	public m(Scheduler real) {
		this.real = real;
	}

	/** createWorker() */
	public c_2 a() {
		return new c_2(real.createWorker());
	}

	public static final class c_2 {
		private final Scheduler.Worker real;

		private c_2(Scheduler.Worker real) {
			this.real = real;
		}

		/** schedule(Runnable) */
		public b.b.b.b_2 a(Runnable run) {
			return h_2.wrap(real.schedule(run));
		}

		/** schedule(Runnable, long, TimeUnit) */
		public b.b.b.b_2 a(Runnable run, long delay, TimeUnit unit) {
			return h_2.wrap(real.schedule(run, delay, unit));
		}

		/** schedulePeriodically(Runnable, long, long, TimeUnit) */
		public b.b.b.b_2 a(Runnable run, long initialDelay, long period, TimeUnit unit) {
			return h_2.wrap(real.schedulePeriodically(run, initialDelay, period, unit));
		}

		/** dispose() */
		public void a() {
			real.dispose();
		}
	}
}
