package media;

/** Takes each result a parser hands on. */
public interface ResultConsumer {
    void accept(Object result);
}
