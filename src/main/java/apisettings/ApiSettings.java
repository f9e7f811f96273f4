package apisettings;

/** An APM API's settings, that DatabaseHelper's API check (kind 7) is given. */
public interface ApiSettings {
}
