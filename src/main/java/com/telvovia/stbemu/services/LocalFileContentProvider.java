/*
 * Serves read-only file descriptors for five kinds of URI: bundled assets, string resources looked
 * up by name, string resources looked up by numeric id, content fetched over HTTP, and, for any
 * other URI, a local file path. Each source other than a local file is read as a stream and passed
 * to openStreamAsDescriptor, which copies it into a temporary file so that the caller gets a real
 * descriptor. Failures are logged and give a null result, except in the id branch, where a bad id
 * throws to the caller. The query, insert, update, delete and getType operations all throw
 * UnsupportedOperationException.
 */
package com.telvovia.stbemu.services;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import org.apache.commons.io.IOUtils;
import timber.log.Timber;

public class LocalFileContentProvider extends ContentProvider {

    /**
     * The mode argument is ignored, and every branch opens its content read-only.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        ParcelFileDescriptor pfd = null;

        Timber.d("fetching: %s", uri);
        // filePath is used only by the HTTP log and the local-file branch.
        String filePath = uri.getPath();
        String url = uri.toString();

        if (url.startsWith("file:///inner_asset/")) {
            Context context = getContext();
            // replace removes the prefix wherever it occurs, leaving a path relative to the assets
            // folder; for example, a URI ending in inner_asset/js/app.js gives js/app.js.
            String assetName = url.replace("file:///inner_asset/", "");

            Timber.d("Opening asset: %s", assetName);

            InputStream stream = null;
            try {
                stream = context.getResources().getAssets().open(assetName);
                // openStreamAsDescriptor closes the stream itself; the finally block below still
                // closes it if the open call threw first.
                pfd = openStreamAsDescriptor(stream, "inner_asset");
            } catch (MalformedURLException e) {
                Timber.e(e.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (url.startsWith("content://com.iptvlocal.stb.string")) {
            Context context = getContext();
            String targetStringName = url.replace("content://com.iptvlocal.stb.string/", "");
            // The rest of the URI is looked up as a string resource name in this package. An
            // unknown name gives id 0, so getString(0) throws Resources.NotFoundException, which
            // is caught below and leaves pfd null.
            Integer targetStringId = context.getResources().getIdentifier(targetStringName,
                    "string",
                    context.getPackageName());
            Timber.d("Opening RAW string: %s -> %s", targetStringId, targetStringName);
            try {
                String text = context.getResources().getString(targetStringId);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(text.getBytes());
                // The temporary file's name prefix is the authority with the scheme removed.
                pfd = openStreamAsDescriptor(inputStream, "content://com.iptvlocal.stb.string".replace("content://", ""));
            } catch (MalformedURLException | FileNotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException | Resources.NotFoundException e) {
                Timber.e("Invalid ID in resource: %s", url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (url.startsWith("content://com.iptvlocal.stb.raw")) {
            Context context = getContext();
            // The part after the prefix must be a decimal resource id. parseInt runs outside the
            // try, so a non-numeric value throws NumberFormatException to the caller, and an
            // unknown id makes getResourceEntryName in the log call throw
            // Resources.NotFoundException before the try is reached.
            Integer targetResourceId = Integer.parseInt(url.replace("content://com.iptvlocal.stb.raw/", ""));
            Timber.d("Opening RAW resource: %s -> %s", targetResourceId, context.getResources().getResourceEntryName(targetResourceId));
            InputStream inputStream = null;
            try {
                // Unlike the string branch, this appends a NUL character, so the served bytes end
                // with a zero byte.
                inputStream = new ByteArrayInputStream((context.getResources().getString(targetResourceId) + "\0").getBytes());
                pfd = openStreamAsDescriptor(inputStream, "content://com.iptvlocal.stb.raw".replace("content://", ""));
            } catch (MalformedURLException | FileNotFoundException | Resources.NotFoundException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            if (url.startsWith("content://com.iptvlocal.stb.localhttp")) {
                Timber.d("filePath: %s", filePath);

                try {
                    URL toDownload = new URL(url.replace("content://com.iptvlocal.stb.localhttp", "http:/"));

                    URLConnection urlConnection;
                    BufferedInputStream inputStream = null;
                    try {
                        // The whole response body is copied into the temporary file before a
                        // descriptor is returned, so openFile blocks until the download completes.
                        urlConnection = toDownload.openConnection();
                        inputStream = new BufferedInputStream(urlConnection.getInputStream());
                        String prefix = "content://com.iptvlocal.stb.localhttp".replace("content://", "");
                        pfd = openStreamAsDescriptor(inputStream, prefix);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other URI is treated as a local file, using only its path part, so its
                // scheme and authority are ignored.
                File file = new File(filePath);
                Timber.d("Opening local file: %s", file.toString());
                try {
                    pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                } catch (FileNotFoundException e) {
                    Timber.e(e.toString());
                }
            }
        }

        // pfd is null when a branch failed, so callers must handle a missing descriptor.
        return pfd;
    }

    // Copies the stream into a temporary file, opens it read-only and deletes the file's name.
    public ParcelFileDescriptor openStreamAsDescriptor(InputStream stream, String prefix) throws MalformedURLException, FileNotFoundException {
        ParcelFileDescriptor pfd = null;
        OutputStream outputStream = null;
        try {
            Timber.d("prefix: %s", prefix);
            // createTempFile needs a prefix of at least three characters and places the file in
            // the default temp directory; a null suffix gives the name a .tmp ending.
            File tempFile = File.createTempFile(prefix, null);
            outputStream = new FileOutputStream(tempFile);
            // copy reads the stream to its end, so the file holds the full content before it is
            // opened.
            IOUtils.copy(stream, outputStream);
            pfd = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY);
            // The open descriptor keeps the content readable after the name is gone.
            tempFile.delete();
        } catch (Exception e) {
            // A failure while creating, copying or opening is only printed, and the method then
            // returns null.
            e.printStackTrace();
        } finally {
            // The nested finally closes the output stream even if closing the input stream fails;
            // the caller's stream is closed on every path.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return pfd;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports a successful start; each openFile call needs no earlier setup.
        return true;
    }

    /**
     * Only file access is offered, so table-style calls are rejected.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete Not supported by this provider");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("getType Not supported by this provider");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert Not supported by this provider");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("query Not supported by this provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update Not supported by this provider");
    }
}
