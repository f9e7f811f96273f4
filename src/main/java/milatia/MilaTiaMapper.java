package milatia;

import app.webview.mappers.ContentValuesMapper;
import codec.Mapper;

/**
 * What a session's UI traces are written with: their WebView traces' mapper (a {@link ContentValuesMapper} of
 * the WebView kind) and, when screen loading is captured, its mapper.
 */
public final class MilaTiaMapper {
    public final Mapper screenLoadingMapper;
    public final ContentValuesMapper webViewMapper;

    public MilaTiaMapper(Mapper screenLoadingMapper, ContentValuesMapper webViewMapper) {
        this.screenLoadingMapper = screenLoadingMapper;
        this.webViewMapper = webViewMapper;
    }
}
