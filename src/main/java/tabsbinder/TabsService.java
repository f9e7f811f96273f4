package tabsbinder;

/** A bound Custom Tabs service, that DatabaseHelper's tabs kind (2) keeps; no member called. */
public interface TabsService {
}
