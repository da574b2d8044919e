/*
 * Downloads an HTTP stream into a file between startTime and stopTime. schedule() waits on a
 * computation worker until startTime and then calls start(). start() subscribes to an Observable
 * whose body creates the parent folder, starts a one-second progress timer, and runs runDownload
 * on a new thread. The timer disposes the shared subscription once stopTime has passed, and that
 * ends the copy loop; finish() does the same on demand. State codes are stored in the
 * Gson-serialized state field and also pushed to stateSubject, while progressSubject receives
 * ProgressInfo snapshots.
 */
package com.telvovia.stbemu.stb.api.task.record;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import rx.subjects.PublishSubject;
import timber.log.Timber;

public class RecordTaskImpl
        implements RecordTask
{
    @SerializedName("id")
    private int id;

    @SerializedName("url")
    public String url;

    @SerializedName("fileName")
    public String fileName;

    /**
     * startTime and stopTime are epoch milliseconds, compared with new Date().getTime() by
     * schedule and by the progress timer.
     */
    @SerializedName("startTime")
    long startTime;

    @SerializedName("stopTime")
    long stopTime;

    // 2 = running, 3 = error, 4 = finished
    @SerializedName("state")
    public int state;

    /**
     * 0 on success or reset, -7 after an HTTP or I/O failure, and -11 when the target folder
     * cannot be made or the file cannot be opened.
     */
    @SerializedName("errorCode")
    public int errorCode;

    /**
     * Holds the delay handle from schedule, then the download subscription from start; Gson skips
     * transient fields.
     */
    transient Disposable subscription = null;

    // emits 1 = scheduled, 2 = running, 3 = finished, -1 = error
    private transient PublishSubject<Integer> stateSubject = PublishSubject.create();

    /**
     * Gets a ProgressInfo on the first timer tick and every 60 seconds after. Both subjects are
     * RxJava 1 types, while the download pipeline uses RxJava 2.
     */
    transient PublishSubject<ProgressInfo> progressSubject = PublishSubject.create();

    @Override
    public int getId()
    {
        return id;
    }

    @Override
    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    @Override
    public long getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(long stopTime)
    {
        this.stopTime = stopTime;
    }

    @Override
    public void setId(int id)
    {
        this.id = id;
    }

    @Override
    public void schedule()
    {
        Timber.d("schedule()");
        // Clamped at zero, so a start time that is already past, e.g. 5000 ms ago, starts
        // recording at once.
        long delay = this.startTime - new Date().getTime();
        if (delay < 0L) {
            delay = 0L;
        }
        Timber.d("delay: %d", delay);
        // Only the first call schedules. Later calls, and calls after finish(), find subscription
        // set and do nothing.
        if (this.subscription == null) {
            this.stateSubject.onNext(1);
            this.subscription = Schedulers.computation().createWorker().schedule(() -> start(), delay, TimeUnit.MILLISECONDS);
        }
    }

    private String normalizePath(String path)
    {
        return path;
    }

    private boolean ensureParentDir(File dstFile)
    {
        // Another recording may create the folder between the check and mkdirs.
        if ((dstFile.getParentFile().exists()) || (dstFile.getParentFile().mkdirs()) || dstFile.getParentFile().isDirectory()) {
            return true;
        }
        this.errorCode = -11;
        return false;
    }

    public int start()
    {
        Timber.d("Starting...");

        this.state = 2;
        this.errorCode = 0;
        Timber.d("Starting record task at %s from URL: %s to file: %s", new Date(), this.url, this.fileName);
        // Disposes the earlier handle, such as the schedule delay that invoked this method, before
        // the field is replaced.
        if (this.subscription != null) {
            this.subscription.dispose();
        }
        // subscribe runs the create body on this thread; only the copy itself moves to a new
        // thread.
        this.subscription = createDownloadObservable(normalizePath(this.fileName)).doOnSubscribe(disposable -> {
            this.state = 2;
            Timber.d("Subscription created");
        }).doFinally(() -> {
            if (this.state != 3) {
                this.state = 4;
            }
            Timber.d("Record worker finished");
        }).subscribe(state -> {
            this.state = state;
        }, error -> {
            Timber.e(error);
        });
        return 0;
    }

    private Observable<Integer> createDownloadObservable(String dstPath)
    {
        return Observable.create(observer -> {
            // Each subscription first signals running (2) on the state subject.
            getStateObservable().onNext(2);

            Scheduler.Worker recordWorker = Schedulers.newThread().createWorker();


            AtomicBoolean isDownloading = new AtomicBoolean(true);
            AtomicLong downloaded = new AtomicLong(0L);

            File outFile = new File(dstPath);
            if (!ensureParentDir(outFile)) {
                failWithCode(observer, -11);
                // No download will run, so the unused thread worker is released here.
                recordWorker.dispose();
            } else {
                AtomicInteger elapsedSeconds = new AtomicInteger(0);
                Disposable progressDisposable = startProgressTimer(downloaded, isDownloading, elapsedSeconds);

                recordWorker.schedule(() -> {
                    runDownload(observer, outFile, downloaded, progressDisposable);
                    // Disposing the worker after the copy returns lets its dedicated thread end.
                    recordWorker.dispose();
                });
            }
        });
    }

    final Disposable startProgressTimer(AtomicLong downloaded, AtomicBoolean isDownloading, AtomicInteger elapsedSeconds) {
        return Schedulers.computation().createWorker().schedulePeriodically(() -> {
            Timber.d("Downloaded: %d", downloaded.get());
            // Once stopTime has passed, disposing the subscription marks the emitter disposed and
            // ends the copy loop. This repeats each second until runDownload disposes the timer.
            if (stopTime < new Date().getTime()) {
                isDownloading.set(false);
                subscription.dispose();
            }
            // progress is published once every 60 ticks
            int tick = elapsedSeconds.getAndAdd(1);
            // Ticks count 0 to 59 and wrap. Tick 0 publishes at 1 s, tick 59 at 60 s resets the
            // counter, and so the next publish comes at 61 s.
            if (tick == 0) {
                // Each cast applies to the millisecond difference before the division by 1000. For
                // example, a one-hour window gives a total of 3600.
                progressSubject.onNext(new ProgressInfo((int) (stopTime - startTime) / 1000, (int) (new Date().getTime() - startTime) / 1000));
            } else if (tick == 59) {
                elapsedSeconds.set(0);
            }

        }, 1L, 1L, TimeUnit.SECONDS);
    }

    final void runDownload(ObservableEmitter<Integer> observer, File outFile, AtomicLong downloaded, Disposable progressDisposable) {
        Timber.d("Record worker created");
        BufferedSource src = null;
        BufferedSink dst = null;
        try {
            Request request = new Request.Builder().url(this.url).build();
            // Connect and read both time out after 10 seconds, so a stalled stream throws an
            // IOException and ends with -7.
            Response response = new OkHttpClient.Builder().retryOnConnectionFailure(true).readTimeout(10L, TimeUnit.SECONDS)
                    .connectTimeout(10L, TimeUnit.SECONDS).build().newCall(request).execute();
            if (response.isSuccessful()) {
                src = response.body().source();
                dst = Okio.buffer(Okio.sink(outFile));
                // Stops at end of stream (-1) or once the emitter is disposed by the stop time or
                // by finish().
                while ((!observer.isDisposed())) {
                    long read = src.read(dst.buffer(), 4096L);
                    if (read == -1L) {
                        break;
                    }
                    // Writes only full buffered segments to the file; the remainder goes out with
                    // flush below.
                    dst.emitCompleteSegments();
                    downloaded.addAndGet(read);
                }
                src.close();
                dst.flush();
                dst.close();
                // Also reached after a stop by disposal, so a time-limited recording counts as
                // finished. The disposed emitter then drops this onNext and onComplete.
                this.state = 4;
                this.errorCode = 0;
                observer.onNext(this.state);
                observer.onComplete();
                Timber.d("Finished");
                // Listeners receive 3 here, while the state field holds 4.
                this.stateSubject.onNext(3);
            } else {
                response.body().close();
                failWithCode(observer, -7);
            }
        } catch (FileNotFoundException fnf) {
            Timber.e(fnf);
            failWithCode(observer, -11);
        } catch (IOException | IllegalArgumentException e) {
            Timber.e(e);
            failWithCode(observer, -7);
        } finally {
            // Repeats the closes for the exception paths; the progress timer is stopped whatever
            // the outcome.
            if (src != null) {
                try {
                    src.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            if (dst != null) {
                try {
                    dst.close();
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            progressDisposable.dispose();
        }
    }

    final void failWithCode(ObservableEmitter<Integer> observer, int errCode) {
        setErrorState(errCode);
        Timber.w("Task error: %d", this.errorCode);
        // Emits 3, so start's subscriber stores it and doFinally keeps it.
        observer.onNext(this.state);
        observer.onComplete();
    }

    private void setErrorState(int errCode) {
        this.state = 3;
        this.errorCode = errCode;
        // Listeners receive -1 for any error, while the field holds 3.
        this.stateSubject.onNext(-1);
    }

    @Override
    public int finish()
    {
        // Sets finished before disposing, so doFinally keeps 4. Disposing before start runs
        // cancels the scheduled start, and the method returns 4 in every case.
        this.state = 4;
        this.errorCode = 0;
        Timber.d("Record task finished at %s", new Date());
        if (this.subscription != null) {
            this.subscription.dispose();
        }

        return 4;
    }

    @Override
    public PublishSubject<Integer> getStateObservable()
    {
        return this.stateSubject;
    }

    @Override
    public PublishSubject<ProgressInfo> getProgressObservable()
    {
        return this.progressSubject;
    }



}
