package com.telvovia.stbemu.services;

import android.content.Context;

import com.telvovia.stbemu.security.AppSetup;
import com.telvovia.stbemu.core.interfaces.ServiceLifecycle;
import com.telvovia.stbemu.core.interfaces.StbBrowser;
import com.telvovia.stbemu.di.AppComponent;
import com.telvovia.stbemu.web.StbWebView;
import com.telvovia.stbemu.web.WebViewHolder;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

public class RemoteControlController implements ServiceLifecycle {

    @Inject
    protected WebViewHolder webViewHolder;
    private com.b.a.d_2<b.b.b.b_2> subscription = com.b.a.d_2.a();

    public RemoteControlController() {
        AppComponent.getInstance().inject(this);
    }

    private static com.b.a.d_2<ServiceStarter> loadService() {
        ServiceStarter remoteControl = null;
        try {
            // The service class is looked up by name at runtime
            Class<?> service = Class.forName(
                    "com.telvovia.stbemu.services.RemoteControlService");
            Constructor<?> ctor = service.getDeclaredConstructor();
            remoteControl = (ServiceStarter) ctor.newInstance();
        } catch (Exception e) {
            // Loading failed: the result stays empty
            g.a.a_2.b(e);
        }
        return com.b.a.d_2.b(remoteControl);
    }

    @Override
    public void restart(Context context) {
        g.a.a_2.a("Restart");
        stop();
        start(context);
    }

    @Override
    public void start(final Context context) {
        if (AppSetup.getInstance().getSettings().isRemoteControlEnabled()) {
            g.a.a_2.a("Starting remote control service...");
            this.subscription = loadService()
                    .a(ServiceStartFunction.create(this, context));
        }
    }

    static void dispatchKeyEvent(RemoteControlController controller, String event) throws Exception {
        controller.webViewHolder.getWebView().a(WebViewEventSender.create(event));
    }

    static void sendEventToWebView(String event, StbBrowser browser) {
        StbWebView webView = (StbWebView) browser;
        g.a.a_2.a("send event " + event + " to web view: " + webView);
        webView.sendKeyEvent(event);
    }

    static void onUnsubscribed() throws Exception {
        g.a.a_2.a("Unsubscribed from remote control service");
    }

    @Override
    public void stop() {
        g.a.a_2.a("Stopping remote control service if any...");
        this.subscription.a(ServiceStopAction.getInstance());
    }
}
