/*
 * Relays a save outcome to a settable future: success loads the saved file into the cache as a zip
 * and then completes the future with null, while failure forwards the throwable.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;

class FileSaveCallback implements FutureCallback
{
    @Override
    public void onSuccess(Object result)
    {
        // This runs before the future completes, so anyone waiting on it sees the cache already
        // updated.
        this.fileCache.loadZip(this.file);
        this.future.set(null);
    }

    @Override
    public void onFailure(Throwable t)
    {
        this.future.setException(t);
    }

    private static final String logger = "CL_00002394";

    final FileCache2 fileCache;
    final File file;
    final SettableFuture future;

    FileSaveCallback(final FileCache2 fileCache, final File file, final SettableFuture future)
    {
        this.fileCache = fileCache;
        this.file = file;
        this.future = future;
    }
}
