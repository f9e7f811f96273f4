package networkinterception;

import java.util.ArrayList;
import java.util.List;

/** The network interceptors registered with the APM. */
public class NetworkInterceptionRepository {
    public final List<Object> interceptors = new ArrayList<>();
}
