/*
 * Presents UPnP media servers as a virtual file system. An empty path lists the devices, the first
 * segment picks a device by friendly name, and the remaining segments name container titles walked
 * down from the ContentDirectory root. Results are cold RxJava observables whose Browse requests
 * run through the cling control point on subscription. Two LRU caches remember directories by path
 * and files by id as listings pass, so a repeated path skips the descent and getFile can find
 * items; listDevices empties both.
 */
package com.telvovia.stbemu.upnp;

import android.util.LruCache;

import com.telvovia.stbemu.fs.DirectoryNode;
import com.telvovia.stbemu.fs.FileNode;
import com.telvovia.stbemu.fs.FileSystemProvider;
import com.telvovia.stbemu.fs.MediaResource;
import com.telvovia.stbemu.fs.VfsNode;
import com.telvovia.stbemu.net.upnp.service.UpnpServiceProvider;

import io.reactivex.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.apache.commons.lang3.StringUtils;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;
import timber.log.Timber;

public class UpnpFileSystemProvider implements FileSystemProvider {

	// cache of already visited containers
	DirectoryCache directoryCache = new DirectoryCache();

	// cache of already visited items
	FileCache fileCache = new FileCache();

	private UpnpServiceProvider upnpServiceProvider;

	/**
	 * Needs H:MM:SS, optionally with exactly three fraction digits (.mmm); anything else parses as 0.
	 */
	private static Pattern durationPattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d{3}))?");

	public UpnpFileSystemProvider(UpnpServiceProvider upnpServiceProvider) {
		this.upnpServiceProvider = upnpServiceProvider;
	}

	/**
	 * Lists available UPnP devices as directories.
	 * @return a list of devices
	 */
	public Observable<DirectoryNode> listDevices() {
		// A fresh device listing drops every cached path and item, so later walks start again from
		// the root and getFile returns null until items are listed again.
		directoryCache.clear();
		fileCache.clear();
		return Observable.create(DeviceListSubscriber.of(this));
	}

	@Override
	public Observable<? extends VfsNode> resolve(String[] fsPath) {
		// An empty array and a blank first segment both mean the device list; splitPath yields the
		// blank segment for a path equal to its mount point.
		if (fsPath.length == 0 || fsPath[0].isEmpty()) {
			return listDevices();
		}

		// 3 = files (2) and containers (1)
		return browsePath(fsPath, 3);
	}

	private Observable<? extends VfsNode> browsePath(String[] fsPath, int listedKinds) {
		Timber.d("Reading files in %s", StringUtils.join(fsPath, "/"));

		String deviceName = fsPath[0];

		AndroidUpnpService upnpService = getUpnpService();

		if (upnpService == null) {
			return Observable.error(new IllegalStateException("UPnP service is NULL"));
		}

		// The device collection is read from the registry here, when the observable is built, not
		// at subscription. An unknown name yields an empty stream that just completes, and devices
		// sharing a friendly name are all browsed.
		return Observable.fromIterable(upnpService.getRegistry().getRemoteDevices())
				.filter(FriendlyNamePredicate.of(deviceName))
				.flatMap(ServicesFunction.getInstance())
				.filter(ContentDirectoryPredicate.getInstance())
				.flatMap(ServiceBrowseFunction.of(this, fsPath, listedKinds));
	}

	/**
	 * Goes down the {@code fsPath} chain, by asking the server to read the contents of directories.
	 * @param service ContentDirectory {@link Service} of the device
	 * @param fsPath a list of directory names pointing to some directory
	 *                on the device
	 * @return the nodes found
	 */
	final Observable<VfsNode> browseFromCache(RemoteService service, String[] fsPath, int listedKinds) {

		String pathStr = StringUtils.join(fsPath, "/");

		// The key is the whole path including the device name, e.g. "Dev/Music/Rock", as stored
		// when Music's children were listed.
		DirectoryNode cachedDirectory = directoryCache.get(pathStr);
		if (cachedDirectory == null) {
			// On a miss the walk starts at the root container "0", which stands for path[0], so
			// its children are matched against path[1].
			return browseContainer(service, "0", fsPath, 0, listedKinds);
		} else {
			Timber.d("Using cached dir info %s for path %s", cachedDirectory.toString(),
					pathStr);
			String containerId = cachedDirectory.getId();
			// On a hit the cached container is browsed with startIndex at the last segment, so
			// BrowseCallback lists it at once with no descent.
			return browseContainer(service, containerId, fsPath, fsPath.length - 1, listedKinds);
		}
	}

	/**
	 * startIndex names the path segment that containerId stands for; BrowseCallback lists the
	 * children when that is the last segment and descends otherwise.
	 */
	final Observable<VfsNode> browseContainer(Service service, final String containerId, String path[], int startIndex, int listedKinds) {

		Timber.d("getContainerFiles(" + service + ", " + containerId + ", " +
				StringUtils.join(path, "/") + "," + startIndex + "," + listedKinds + ")");

		AndroidUpnpService upnpService = getUpnpService();

		if (upnpService == null) {
			return Observable.error(new IllegalStateException("IPnP service is NULL"));
		}

		// Nothing reaches the server until subscription, and each subscription issues its own
		// Browse.
		return Observable.create(BrowseSubscriber.of(this, upnpService, service, containerId, startIndex, path, listedKinds));
	}

	/**
	 * Joins fsPath[0] through fsPath[lastIndex] with slashes, e.g. (["Dev","Music","Rock"], 1)
	 * gives "Dev/Music"; lastIndex -1 gives an empty string.
	 */
	static String joinPath(String[] fsPath, int lastIndex) {
		StringBuilder pathBuilder = new StringBuilder();

		for (int i = 0; i <= lastIndex; i++) {
			pathBuilder.append(fsPath[i]);
			if (i < lastIndex) {
				pathBuilder.append("/");
			}
		}

		return pathBuilder.toString();
	}

	class CacheBase<T extends VfsNode> {
		/**
		 * An Android LruCache with the default size of one per entry, so at most 50 entries are
		 * kept and the least recently used goes first.
		 */
		LruCache<String, T> cache = new LruCache<>(50);

		T get(String key) {
			return cache.get(key);
		}

		void clear() {
			cache.evictAll();
		}
	}

	class DirectoryCache extends CacheBase<DirectoryNode> {

		private DirectoryCache() {
		}

		/**
		 * Keyed by path so that browseFromCache can find a container from a path string; storing
		 * the same path again replaces the older node.
		 */
		DirectoryNode cacheDirectory(String path, Container container) {
			DirectoryNode dirNode = containerToDirectory(container);
			cache.put(path, dirNode);

			Timber.d("Added path '%s' to cache: %s", path, dirNode.toString());

			return dirNode;
		}
	}

	class FileCache extends CacheBase<FileNode> {

		private FileCache() {
		}

		FileNode cacheFile(String path, Item item) {
			FileNode file = itemToFile(item);
			// Keyed by item id rather than path, because getFile looks items up by id; the path
			// appears only in the log.
			cache.put(file.getId(), file);
			Timber.d("Added file '%s' to cache: %s", path, file.toString());
			return file;
		}
	}

	/**
	 * The uri is the parent id, a newline, then the container's own id, e.g. parent "0" and id
	 * "12"; the parent node is left null.
	 */
	static DirectoryNode containerToDirectory(Container container) {
		return new DirectoryNode(container.getId(), null,
				container.getParentID() + "\n" + container.getId(), container.getTitle());
	}

	static DirectoryNode deviceToDirectory(Device device) {
		// Uses the three-argument constructor, so the UDN string serves as both uri and id, and
		// the friendly name is what path[0] is matched against.
		return new DirectoryNode(null, device.getIdentity().getUdn().getIdentifierString(),
				device.getDetails().getFriendlyName());
	}

	static FileNode itemToFile(Item item) {
		// The uri packs the item id and the first resource value (empty without one), separated by a newline.
		FileNode fileNode = new FileNode(item.getId(), null,
				item.getId() + "\n" + (item.getFirstResource() != null ? item.getFirstResource().getValue() : ""),
				item.getTitle());

		// Each resource of the item becomes one MediaResource in the item's order, so an item
		// without resources gets an empty list.
		for (Res resource : item.getResources()) {
			MediaResource res = new MediaResource();
			res.bitrate = resource.getBitrate();
			res.bitsPerSample = resource.getBitsPerSample();
			res.colorDepth = resource.getColorDepth();
			res.duration = parseDuration(resource.getDuration());
			res.importUri = resource.getImportUri();
			res.nrAudioChannels = resource.getNrAudioChannels();
			res.protection = resource.getProtection();
			res.resolution = resource.getResolution();
			res.sampleFrequency = resource.getSampleFrequency();
			res.size = resource.getSize();
			res.value = resource.getValue() != null ? resource.getValue() : "";
			res.title = item.getTitle();

			fileNode.getResources().add(res);
		}

		return fileNode;
	}

	/**
	 * Returns milliseconds: "1:02:03.500" gives 3600000 + 120000 + 3000 + 500 = 3723500, and
	 * "0:00:05" gives 5000. Each field is at most two digits, so the int sum stays far below
	 * overflow.
	 */
	private static Long parseDuration(String duration) {
		// resources without a duration count as zero length
		if (duration == null) {
			return 0L;
		}

		Matcher matcher = durationPattern.matcher(duration);

		if (matcher.matches()) {
			int hour = 0;
			int min = 0;
			int secs = 0;
			int msecs = 0;

			if (matcher.group(1) != null) {
				hour = Integer.parseInt(matcher.group(1));
			}

			if (matcher.group(2) != null) {
				min = Integer.parseInt(matcher.group(2));
			}

			if (matcher.group(3) != null) {
				secs = Integer.parseInt(matcher.group(3));
			}

			// Group 4 is null when there is no fraction, which leaves msecs at 0.
			if (matcher.group(4) != null) {
				msecs = Integer.parseInt(matcher.group(4));
			}

			return (long) (hour * 60 * 60 * 1000 + min * 1000 * 60 + secs * 1000 + msecs);
		}

		return 0L;
	}

	@Override
	public FileNode getFile(String id) {
		// Finds only items listed since the last listDevices that are still among the 50 most
		// recent entries; otherwise returns null.
		return fileCache.get(id);
	}

	final AndroidUpnpService getUpnpService() {
		// May return null; each caller here checks for that and turns it into an error.
		return upnpServiceProvider.getUpnpService();
	}
}
