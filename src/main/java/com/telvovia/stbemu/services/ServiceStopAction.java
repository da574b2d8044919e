package com.telvovia.stbemu.services;

final class ServiceStopAction implements com.b.a.a.b_2 {
    private static final ServiceStopAction INSTANCE = new ServiceStopAction();

    private ServiceStopAction() {}

    public static com.b.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object t) {
        ((b.b.b.b_2) t).a();
        g.a.a_2.a("Service stopped");
    }
}
