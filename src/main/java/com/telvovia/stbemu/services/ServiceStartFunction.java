/*
 * Maps a loaded ServiceStarter to the Disposable of its running service stream, which
 * RemoteControlController keeps for stop. The stream is subscribed on a new thread. Items go to
 * WebViewEvents for the controller, errors go to the shared ErrorLogger, and completion goes to
 * CompletionLogging.
 */
package com.telvovia.stbemu.services;

import android.content.Context;
import com.annimon.stream.function.Function;
import io.reactivex.schedulers.Schedulers;

final class ServiceStartFunction implements Function {
    private final RemoteControlController controller;
    private final Context context;

    private ServiceStartFunction(RemoteControlController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    public static Function create(RemoteControlController controller, Context context) {
        return new ServiceStartFunction(controller, context);
    }

    @Override
    public Object apply(Object starter) {
        return ((ServiceStarter) starter).startService(context)
                .subscribeOn(Schedulers.newThread())
                .subscribe(WebViewEvents.create(controller),
                        com.telvovia.stbemu.task.ErrorLogger.getInstance(),
                        CompletionLogging.create());
    }
}
