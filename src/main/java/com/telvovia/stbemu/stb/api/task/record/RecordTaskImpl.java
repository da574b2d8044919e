package com.telvovia.stbemu.stb.api.task.record;

import b.b.h_2;
import b.b.i_2;
import b.b.m;

import com.google.gson.annotations.SerializedName;

import d.aa;
import d.ac;
import d.x;

import e.l;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class RecordTaskImpl
        implements RecordTask
{
    @SerializedName("id")
    private int id;

    @SerializedName("url")
    public String url;

    @SerializedName("fileName")
    public String fileName;

    @SerializedName("startTime")
    long startTime;

    @SerializedName("stopTime")
    long stopTime;

    // 2 = running, 3 = error, 4 = finished
    @SerializedName("state")
    public int state;

    @SerializedName("errorCode")
    public int errorCode;

    transient b.b.b.b_2 subscription = null;

    // emits 1 = scheduled, 2 = running, 3 = finished, -1 = error
    private transient f.h.a_2<Integer> stateSubject = f.h.a_2.c();

    transient f.h.a_2<ProgressInfo> progressSubject = f.h.a_2.c();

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
    public void schedule2()
    {
        g.a.a_2.a("schedule()", new Object[0]);
        long delay = this.startTime - new Date().getTime();
        if (delay < 0L) {
            delay = 0L;
        }
        g.a.a_2.a("delay: %d", new Object[] {Long.valueOf(delay)});
        if (this.subscription == null) {
            this.stateSubject.c_(Integer.valueOf(1));
            this.subscription = b.b.g.a_2.a().a().a(() -> start(), delay, TimeUnit.MILLISECONDS);
        }
    }

    private String normalizePath(String path)
    {
        return path;
    }

    private boolean ensureParentDir(File dstFile)
    {
        if ((dstFile.getParentFile().exists()) || (dstFile.getParentFile().mkdirs())) {
            return true;
        }
        this.errorCode = -11;
        return false;
    }

    public int start()
    {
        g.a.a_2.a("Starting...", new Object[0]);

        this.state = 2;
        this.errorCode = 0;
        g.a.a_2.a("Starting record task at %s from URL: %s to file: %s", new Object[] {new Date(), this.url, this.fileName});
        if (this.subscription != null) {
            this.subscription.a();
        }
        this.subscription = createDownloadObservable(normalizePath(this.fileName)).d(disposable -> {
            this.state = 2;
            g.a.a_2.a("Subscription created", new Object[0]);
        }).a(() -> {
            if (this.state != 3) {
                this.state = 4;
            }
            g.a.a_2.a("Record worker finished", new Object[0]);
        }).b(o -> {
            this.state = ((Integer)o);;
        }, error -> {
            g.a.a_2.b(error);
        });
        return 0;
    }

    private h_2<Integer> createDownloadObservable(String dstPath)
    {
        return h_2.a(observer -> {
            getStateObservable().c_(Integer.valueOf(2));

            m.c_2 recordWorker = b.b.g.a_2.c().a();


            AtomicBoolean isDownloading = new AtomicBoolean(true);
            AtomicLong downloaded = new AtomicLong(0L);

            File outFile = new File(dstPath);
            if (!ensureParentDir(outFile)) {
                failWithCode(observer, -11);
                recordWorker.a();
            } else {
                AtomicInteger elapsedSeconds = new AtomicInteger(0);
                b.b.b.b_2 progressDisposable = startProgressTimer(downloaded, isDownloading, elapsedSeconds);

                recordWorker.a(() -> {
                    runDownload(observer, outFile, downloaded, progressDisposable);
                    recordWorker.a();
                });
            }
        });
    }

    final b.b.b.b_2 startProgressTimer(AtomicLong downloaded, AtomicBoolean isDownloading, AtomicInteger elapsedSeconds) {
        return b.b.g.a_2.a().a().a(() -> {
            g.a.a_2.a("Downloaded: %d", new Object[] {downloaded.get()});
            if (stopTime < new Date().getTime()) {
                isDownloading.set(false);
                subscription.a();
            }
            // progress is published once every 60 ticks
            int val = elapsedSeconds.getAndAdd(1);
            if (val == 0) {
                progressSubject.c_(new ProgressInfo((int) (stopTime - startTime) / 1000, (int) (new Date().getTime() - startTime) / 1000));
            } else if (val == 59) {
                elapsedSeconds.set(0);
            }

        }, 1L, 1L, TimeUnit.SECONDS);
    }

    final void runDownload(i_2<Integer> observer, File outFile, AtomicLong downloaded, b.b.b.b_2 progressDisposable) {
        g.a.a_2.a("Record worker created", new Object[0]);
        e.e_2 src = null;
        e.d_2 dst = null;
        try {
            aa request = new aa.a_2().a(this.url).a();
            ac response = new x.a_2().c(true).b(10L, TimeUnit.SECONDS)
                    .a(10L, TimeUnit.SECONDS).a().a(request).b();
            if (response.d()) {
                src = response.h().source();
                dst = l.a(l.b(outFile));
                while ((!observer.b())) {
                    long read = src.read(dst.b(), 4096L);
                    if (read == -1L) {
                        break;
                    }
                    dst.emitCompleteSegments();
                    downloaded.addAndGet(read);
                }
                src.close();
                dst.flush();
                dst.close();
                this.state = 4;
                this.errorCode = 0;
                observer.a(Integer.valueOf(this.state));
                observer.k_();
                g.a.a_2.a("Finished", new Object[0]);
                this.stateSubject.c_(Integer.valueOf(3));
            } else {
                response.h().close();
                failWithCode(observer, -7);
            }
        } catch (FileNotFoundException fnf) {
            g.a.a_2.b(fnf);
            failWithCode(observer, -11);
        } catch (IOException | IllegalArgumentException e) {
            g.a.a_2.b(e);
            failWithCode(observer, -7);
        } finally {
            if (src != null) {
                try {
                    src.close();
                } catch (IOException e) {
                    g.a.a_2.b(e);
                }
            }
            if (dst != null) {
                try {
                    dst.close();
                } catch (IOException e) {
                    g.a.a_2.b(e);
                }
            }
            progressDisposable.a();
        }
    }

    final void failWithCode(i_2<Integer> observer, int errCode) {
        setErrorState(errCode);
        g.a.a_2.c("Task error: %d", new Object[] {Integer.valueOf(this.errorCode)});
        observer.a(Integer.valueOf(this.state));
        observer.k_();
    }

    private void setErrorState(int errCode) {
        this.state = 3;
        this.errorCode = errCode;
        this.stateSubject.c_(Integer.valueOf(-1));
    }

    @Override
    public int finish()
    {
        this.state = 4;
        this.errorCode = 0;
        g.a.a_2.a("Record task finished at %s", new Object[] {new Date()});
        if (this.subscription != null) {
            this.subscription.a();
        }

        return 4;
    }

    @Override
    public f.h.a_2<Integer> getStateObservable()
    {
        return this.stateSubject;
    }

    @Override
    public f.h.a_2<ProgressInfo> getProgressObservable()
    {
        return this.progressSubject;
    }



}
