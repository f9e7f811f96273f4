/*
 * Wraps a multipart HTTP entity so that, while its body is being written, a listener hears the
 * running number of bytes sent. writeTo slips a CountingOutputStream between the entity and the
 * real target stream. Each write on it passes the bytes straight through and then calls the
 * listener with the total so far. The callbacks run on whichever thread is writing the entity.
 */
package com.symero.planyourgramScheduler.dataBase;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class AndroidMultiPartEntity extends MultipartEntity
{

    private final ProgressListener listener;

    public AndroidMultiPartEntity(final ProgressListener listener)
    {
        super();
        this.listener = listener;
    }

    public AndroidMultiPartEntity(final HttpMultipartMode mode, final ProgressListener listener)
    {
        super(mode);
        this.listener = listener;
    }

    public AndroidMultiPartEntity(HttpMultipartMode mode, final String boundary, final Charset charset, final ProgressListener listener)
    {
        super(mode, boundary, charset);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException
    {
        // A new counting stream is made on every call, so each writeTo reports from zero again
        // rather than continuing an earlier count.
        super.writeTo(new CountingOutputStream(outstream, this.listener));
    }

    public static class CountingOutputStream extends FilterOutputStream
    {

        private final ProgressListener listener;
        /**
         * Running total of bytes handed to the wrapped stream; long, so uploads beyond 2 GB do not
         * wrap around.
         */
        private long transferred;

        public CountingOutputStream(final OutputStream out, final ProgressListener listener)
        {
            super(out);
            this.listener = listener;
            this.transferred = 0;
        }

        /**
         * Overrides FilterOutputStream's byte-by-byte default and writes the whole slice in one
         * call. The count is raised only after the write returns, so a failed write is not
         * reported. For example, writes of 4096 and then 100 bytes report 4096 and then 4196.
         */
        public void write(byte[] b, int off, int len) throws IOException
        {
            out.write(b, off, len);
            this.transferred += len;
            // The listener is called without a null check, so every constructor needs a non-null
            // listener before any body is written.
            this.listener.transferred(this.transferred);
        }

        public void write(int b) throws IOException
        {
            out.write(b);
            this.transferred++;
            this.listener.transferred(this.transferred);
        }
    }

    public static interface ProgressListener
    {
        void transferred(long num);
    }
}
