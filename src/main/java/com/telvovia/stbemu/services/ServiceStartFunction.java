package com.telvovia.stbemu.services;

import android.content.Context;

final class ServiceStartFunction implements com.b.a.a.c_2 {
    private final RemoteControlController controller;
    private final Context context;

    private ServiceStartFunction(RemoteControlController controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    public static com.b.a.a.c_2 create(RemoteControlController controller, Context context) {
        return new ServiceStartFunction(controller, context);
    }

    @Override
    public Object a(Object r) {
        return ((ServiceStarter) r).startService(context)
                .b(b.b.g.a_2.c())
                .a(WebViewEvents.create(controller),
                        com.telvovia.stbemu.task.ErrorLogger.getInstance(),
                        CompletionLogging.create());
    }
}
