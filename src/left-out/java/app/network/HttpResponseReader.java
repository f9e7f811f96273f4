package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import q6.Logger;

/**
 * Owns the connection: close() disconnects it, so read everything needed before closing.
 */
public final class HttpResponseReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    /**
     * Returns the error response body, or null if the response was successful.
     */
    public final String readErrorBody() {
            HttpURLConnection connection = this.connection;
            boolean successfulResponse = false;
            try {
                // Integer division keeps only the status class, so 204 gives 2 and counts as
                // success, while 302 or 404 do not. An IOException leaves the flag false, so the
                // error path runs.
                successfulResponse = connection.getResponseCode() / 100 == 2;
            } catch (IOException e) {
                // an unreadable response code counts as a failed response
            }
            if (!successfulResponse) {
                try {
                    StringBuilder error = new StringBuilder();
                    // The result is a header line with URL and status code, followed by each
                    // error-body line ending in '\n'.
                    error.append("Unable to fetch ")
                            .append(connection.getURL())
                            .append(". Failed with ")
                            .append(connection.getResponseCode())
                            .append("\n");

                    InputStream errorStream = connection.getErrorStream();
                    if (errorStream == null) {
                        return error.toString();
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
                    StringBuilder errorMessage = new StringBuilder();
                    try {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            errorMessage.append(line);
                            errorMessage.append('\n');
                        }
                    } finally {
                        try {
                            reader.close();
                        } catch (Exception ex) {
                            // failures while closing the reader are ignored
                        }
                    }

                    error.append(errorMessage.toString());
                    return error.toString();
                } catch (IOException e) {
                    Logger.warning("get error failed ", e);
                    // Any IOException here, including a second failing getResponseCode, returns
                    // the exception message instead of a body, or the exception text when it has no message.
                    return e.getMessage() != null ? e.getMessage() : e.toString();
                }
            }
            return null;
    }

}
