package net.jalvovia.client;

import java.io.IOException;

import net.jalvovia.client.methods.UriRequest;
import net.jalvovia.conn.ConnectionManager;
import net.jalvovia.params.ClientParams;

import org.apache.http.n_2;

public interface HttpClientCore {

    /**
     * Returns the connection manager used by this client.
     *
     * @return the connection manager
     */
    ConnectionManager getConnectionManager();

    /**
     * Executes the request and returns its response. I/O failures surface as IOException.
     */
    n_2 execute(UriRequest request) throws IOException;

    /**
     * Returns the parameters of this client.
     *
     * @return {@link ClientParams}
     */
    ClientParams getParams();
}
