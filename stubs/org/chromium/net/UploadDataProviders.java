// Stands in for the network library's upload providers: only the file channel source.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class UploadDataProviders {
    public interface FileChannelProvider {
        FileChannel getChannel() throws IOException;
    }
}
