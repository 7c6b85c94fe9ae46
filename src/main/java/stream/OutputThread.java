package stream;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/** Writes queued chunks to a connection's output, through a buffer, until interrupted or the write fails. */
public final class OutputThread extends Thread {
    public final StreamConnection connection;
    public final int bufferSize;
    public final BlockingQueue<byte[]> queue;

    public OutputThread(StreamConnection connection, int bufferSize, int queueSize) {
        this.connection = connection;
        this.bufferSize = bufferSize;
        // Bounded: once queueSize chunks are waiting, a producer's put blocks and offer fails.
        this.queue = new ArrayBlockingQueue<>(queueSize);
    }

    @Override
    public void run() {
        try {
            // bufferSize must be positive, or BufferedOutputStream throws.
            OutputStream out = new BufferedOutputStream(connection.getOutputStream(), bufferSize);
            while (true) {
                out.write(queue.take());
                // Flushes only when no chunk is waiting. A burst goes out in one write, yet a lone
                // chunk is not held back.
                if (queue.isEmpty()) {
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // the connection is gone or the thread was stopped
        }
    }
}
