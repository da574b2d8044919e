/*
 * Gives the page's JavaScript access to UPnP media servers known to the activity's UPnP service.
 * JSON_getServerListSync answers synchronously with a JSON array of name and UDN pairs. openServer
 * browses a server asynchronously and calls stbUPnP.onOpenServer with the collected entries.
 * ServerSearchFunction finds the server's ContentDirectory services, and browseDirectory wraps one
 * Cling Browse per service. MediaEntry and DeviceInfo define the JSON shapes, with field names set
 * by SerializedName.
 */
package com.telvovia.stbemu.task;

import android.webkit.JavascriptInterface;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.telvovia.stbemu.bridge.BridgeBase;
import com.telvovia.stbemu.bridge.api.task.json.JsonMapper;
import com.telvovia.stbemu.engine.core.EventTarget;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import timber.log.Timber;

/**
 * JavaScript bridge to the UPnp back-end for the web application.
 */
@SuppressWarnings("UnusedDeclaration")
public class UpnpBridge extends BridgeBase {

    public UpnpBridge(EventTarget target) {
        super(target);
    }

    @JavascriptInterface
    public void init() {
        logEvent();
    }

    @JavascriptInterface
    public String JSON_getServerListSync() {
        // If activity is not a UpnpServiceProvider, this cast throws. A null activity, or a null
        // returned by any map step, leaves the Optional empty, so an empty stream is used and an
        // empty array is serialized. The outer cast works because ArrayFactory builds a DeviceInfo
        // array.
        DeviceInfo[] infoArray = (DeviceInfo[]) ((Stream) Optional.ofNullable((UpnpServiceProvider) activity)
                .map(UpnpServiceLookup.getInstance())         // -> UpnpService
                .map(RegistryFunction.getInstance())          // -> Registry
                .map(DevicesFunction.getInstance())           // -> Collection<Device>
                .map(CollectionToStream.getInstance())        // -> stream of Device
                .orElseGet(EmptyStreamSupplier.getInstance()))      // empty stream when nothing is available
                .peek(DeviceLogConsumer.getInstance())
                .map(DeviceInfoFunction.getInstance())        // -> DeviceInfo
                .toArray(ArrayFactory.getInstance());             // -> DeviceInfo[]

        return logEventResult(JsonMapper.getInstance().toJson(infoArray));
    }

    @JavascriptInterface
    public void openServer(final String serverUdn) {
        logCall(serverUdn);

        // Filled by ListCollector from the Browse callbacks and read only in doFinally.
        final ArrayList<MediaEntry> metaItems = new ArrayList<>();

        // flatMap completes only after every browse has completed, so onOpenServer is sent once at
        // the end. doFinally also runs after onError, so any entries collected before a failure
        // are still sent.
        Observable.just((UpnpServiceProvider) activity)           // -> UpnpServiceProvider
                .map(UpnpServiceFunction.getInstance())   // -> UpnpService
                .flatMap(ServerSearchFunction.create(this, serverUdn))
                .doFinally(() -> {
                    // Serialized once the browse has ended, so every entry added to metaItems
                    // reaches the page.
                    String json = JsonMapper.getInstance().toJson(metaItems);
                    Timber.d("--> %s", json);
                    browser.executeScript("stbUPnP.onOpenServer(" + json + ", false)");
                })
                .subscribe(ListCollector.create(metaItems), ErrorLogger.getInstance());
    }

    @JavascriptInterface
    public void openContext(String pageId) {
        logEvent(pageId);
        browser.executeScript("stbUPnP.onOpenContext([], false)");
    }

    @JavascriptInterface
    public void setFilterName(String filterName) {
        logEvent(filterName);
    }

    @JavascriptInterface
    public void setFilterType(int filterType) {
        logEvent(filterType);
    }

    @JavascriptInterface
    public void openPage(int itemIndex) {
        logEvent(itemIndex);
        MediaEntry[] items = {new MediaEntry("1", "test 1", 61)};
        browser.executeScript("stbUPnP.onOpenPage(" + JsonMapper.getInstance().toJson(items) + ", false)");
    }

    @SuppressWarnings("FieldCanBeLocal")
    class MediaEntry {
        @SerializedName("Resources")
        final List<Object> resources = new ArrayList<>();

        @SerializedName("ID")
        String id;

        @SerializedName("Title")
        String title;

        @SerializedName("ContentType")
        int contentType;

        MediaEntry(String id, String title, int contentType) {
            this.id = id;
            this.title = title;
            this.contentType = contentType;
        }
    }

    /**
     * Static, so DeviceInfoFunction can build one without a bridge. The name and UDN are copied
     * when it is constructed.
     */
    static final class DeviceInfo {
        @SerializedName("FriendlyName")
        String friendlyName;

        @SerializedName("UDN")
        String udn;

        DeviceInfo(Device device) {
            this.friendlyName = device.getDetails().getFriendlyName();
            this.udn = device.getIdentity().getUdn().getIdentifierString();
        }
    }

    /**
     * Lazy: nothing goes to the server until the Observable is subscribed, and each subscription
     * sends its own Browse request for parentId's direct children.
     */
    Observable<MediaEntry> browseDirectory(AndroidUpnpService service, Service contentService, final String parentId) {
        return Observable.create(BrowseSubscriber.create(this, service, contentService, parentId));
    }
}
