/*
 * Bundles many unrelated behaviours into one general-purpose class whose int kind, together with
 * the two untyped slots primary and secondary, decides what each method does. Each method casts
 * primary and secondary to the types it expects, so it only works on an instance built by the
 * constructor that stored those objects; any other pairing fails with a ClassCastException or
 * NullPointerException. The behaviours are a WebVTT subtitle parser with its CSS style blocks, a
 * camera capture-session builder, reads and deletes on a network-log table, and request callbacks
 * that clear(), onFailed() and onSucceeded() route through handleError() and handleResponse() by
 * kind. The rest are small: an image header decode, a bitmap preview update, a file-attachment
 * registration, a session-cleanup task and an escaped string-options factory.
 */
package app.handler;

import android.app.Fragment;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.b1_2;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.media3.common.ParserException;
import androidx.room.RoomDatabase;
import androidx.work.z_2;

import com.google.common.base.Ascii;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.norlavo.monitoring.y_2;
import com.mixpanel.android.mpmetrics.MixpanelNotificationData$PushTapActionType;
import com.symero.planyourgramScheduler.utils.Checks;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okio.ByteString;

import app.action.VoidAction;
import app.apm.NetworkLog;
import app.apm.db.DatabaseProvider;
import app.apm.logging.ApmLogger;
import app.camera.OutputConfig;
import app.camera.SessionConfig;
import app.camera.SessionConfigImpl;
import app.cameraview.TextureListener;
import app.cameraview.TextureViewController;
import app.common.SafeRunnable;
import app.concurrent.ResultCallback;
import app.config.ConfigSource;
import app.core.Assertions;
import app.core.CoreUtils;
import app.events.CoreEvents;
import app.fatalhang.cache.FatalHangsCache;
import app.fatalhang.model.FatalHang;
import app.imageheader.HeaderReader;
import app.media.ByteReader;
import app.media.ColorParser;
import app.media.MediaLog;
import app.media.MediaUtil;
import app.media.ValueSink;
import app.network.PendingRequest;
import app.network.RequestCallbacks;
import app.options.ByteStringOptions;
import app.pool.PooledFactory;
import app.preview.ImagePreview;
import app.reprosteps.ReproStepsPreviewFragment;
import app.reprosteps.ReproStepsPreviewHost;
import app.sdk.SdkOptions;
import app.subtitle.TextParser;
import app.survey.SurveyUtils;
import app.sync.SyncSession;
import app.util.functional.ConsumerCallback;
import app.webvtt.CssParser;
import app.webvtt.CssStyle;
import app.webvtt.CueInfo;
import app.webvtt.CueParser;
import app.webvtt.WebvttSubtitle;
import app.webvtt.WebvttUtil;

public class DatabaseHolder implements ConsumerCallback, TextParser, VoidAction, com.instabug.library.util.t_2, RequestCallbacks, ResultCallback, SafeRunnable {
    /**
     * Set once by each constructor, apart from the public field writes callers may make. Kinds 9,
     * 13 and 16 change what clear(), onFailed(), onSucceeded(), handleError() and handleResponse()
     * do; every other kind takes their default branch.
     */
    public int kind;
    /**
     * Meaning depends on kind. Examples: the ByteReader for kind 4, the DatabaseProvider for kind
     * 9, the CameraDevice for kind 1, the attachment Uri for run().
     */
    public Object primary;
    /**
     * Partner object of primary. Examples: the CssParser for kind 4, the ApmLogger for network-log
     * reads, the camera compat helper for kind 1, the file name for run().
     */
    public Object secondary;

    public DatabaseHolder(int kind) {
        this.kind = kind;
        // Only kinds 4 and 9 fill the slots here; any other kind leaves both null, so the methods
        // that cast them need a different constructor or later field writes.
        if (kind != 4) {
            if (kind != 9) {
                return;
            }
            this.primary = com.instabug.apm.di.f_2.n();
            this.secondary = com.instabug.apm.di.f_2.w0();
            return;
        }
        // Kind 4 gets a fresh reader and CSS parser, which is the state parse() needs; the CSS
        // parser keeps its own reader and builder, which parse() reuses.
        this.primary = new ByteReader();
        this.secondary = new CssParser();
    }

    /**
     * Kind 0 keeps the database and a DatabaseStatement built with this holder, the database and
     * the number 3.
     */
    public DatabaseHolder(RoomDatabase roomDatabase) {
        this.kind = 0;
        this.primary = roomDatabase;
        this.secondary = new DatabaseStatement(this, roomDatabase, 3);
    }

    /**
     * Stores the slots in the opposite argument order from the constructor below, so swapping the
     * two Object arguments swaps the roles.
     */
    public DatabaseHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Used by optionsOf() (kind 5) and by the push-tap constructor (kind 19) to store both slots
     * directly.
     */
    public DatabaseHolder(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Checks a session configuration before a capture session is created. It throws on a missing
     * output list or executor, and it only reports, never rejects, per-output physical camera ids.
     */
    public static void validateOutputConfigurations(CameraDevice cameraDevice, SessionConfig sessionConfig) {
        // Calling getClass() forces a NullPointerException when the device, the config or the
        // state callback is null, so bad input fails here before any camera call.
        cameraDevice.getClass();
        sessionConfig.getClass();
        SessionConfigImpl impl = sessionConfig.impl;
        impl.getStateCallback().getClass();
        List outputConfigurations = impl.getOutputConfigurations();
        // A null list is rejected, but an empty list passes, and the session is then created with
        // no surfaces.
        if (outputConfigurations == null) {
            throw new IllegalArgumentException("Invalid output configurations");
        }
        if (impl.getExecutor() == null) {
            throw new IllegalArgumentException("Invalid executor");
        }
        String id = cameraDevice.getId();
        for (OutputConfig outputConfig : (List<OutputConfig>) outputConfigurations) {
            String physicalCameraId = outputConfig.impl.getPhysicalCameraId();
            // A non-empty physical camera id does not stop validation: it is only put into a
            // message and the loop moves on to the next output. Null or "" is skipped silently.
            if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                z_2.s("CameraDeviceCompat", androidx.compose.ui.input.pointer.l_2.o("Camera ", id, ": Camera doesn't support physicalCameraId ", physicalCameraId, ". Ignoring."));
            }
        }
    }

    /**
     * Collects each output's surface in list order, and the capture-session call receives them in
     * that order. The list is presized to the input size, so it holds exactly one entry per
     * configuration.
     */
    public static ArrayList getSurfaces(List outputConfigurations) {
        ArrayList surfaces = new ArrayList<>(outputConfigurations.size());
        for (OutputConfig outputConfig : (List<OutputConfig>) outputConfigurations) {
            surfaces.add(outputConfig.impl.getSurface());
        }
        return surfaces;
    }

    /**
     * Shows a loaded preview bitmap: hides the progress bar (4 is View.INVISIBLE), makes the image
     * visible (0 is View.VISIBLE), sets the bitmap and requests touch focus. primary must be the
     * preview fragment.
     */
    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        ((ReproStepsPreviewFragment) ((ReproStepsPreviewHost) this.primary)).progressBar.setVisibility(4);
        ((ReproStepsPreviewFragment) ((ReproStepsPreviewHost) this.primary)).previewImage.setVisibility(0);
        ((ReproStepsPreviewFragment) ((ReproStepsPreviewHost) this.primary)).previewImage.setImageBitmap(bitmap);
        ((ReproStepsPreviewFragment) ((ReproStepsPreviewHost) this.primary)).previewImage.requestFocusFromTouch();
    }

    /**
     * Fixed constant reported to the subtitle pipeline for every parse result of this parser.
     */
    @Override
    public final int getCueReplacementBehavior() {
        return 1;
    }

    /**
     * Kind 9 empties the apm_network_log table. Every other kind subscribes a new listener on the
     * core event bus and keeps the returned subscription in secondary, replacing whatever was
     * stored there.
     */
    public final void clear() {
        switch (this.kind) {
            case 9:
                DatabaseProvider databaseProvider = (DatabaseProvider) this.primary;
                // With no provider the table is left alone and nothing is reported.
                if (databaseProvider != null) {
                    CreatePageViewModel database = databaseProvider.getDatabase();
                    database.execSQL("delete from apm_network_log");
                    // acquires and releases the database lock
                    synchronized (database) {
                    }
                }
                return;
            default:
                com.instabug.bug.b_2 listener = new com.instabug.bug.b_2(this, 1);
                this.secondary = CoreEvents.bus.subscribe(listener);
                return;
        }
    }

    /**
     * Parses a WebVTT document held in data[offset, offset + length) and hands all cues to output
     * at the end. primary must be a ByteReader and secondary a CssParser, which the kind 4
     * constructor sets up. Bad headers and late STYLE blocks surface as IllegalArgumentException.
     */
    @Override
    public final void parse(byte[] data, int offset, int length, b1_2 outputOptions, ValueSink output) {
        ((ByteReader) this.primary).reset(data, offset + length);
        ((ByteReader) this.primary).setPosition(offset);
        // STYLE rules gathered so far. The list grows with each STYLE block and is passed to every
        // cue parsed later, so cues only see styles defined before them.
        ArrayList definedStyles = new ArrayList();
        try {
            ByteReader headerReader = (ByteReader) this.primary;
            int loaded = WebvttUtil.LOADED;
            int headerStart = headerReader.position;
            String header = headerReader.readLine();
            // The first line must start with WEBVTT, so "WEBVTT - title" is accepted. On failure
            // the reader is rewound so the error message quotes the offending line itself.
            if (header == null || !header.startsWith("WEBVTT")) {
                headerReader.setPosition(headerStart);
                throw ParserException.createForMalformedContainer("Expected WEBVTT. Got " + headerReader.readLine(), null);
            }
        } catch (ParserException e) {
            throw new IllegalArgumentException(e);
        }
        // Skips the rest of the header block: all lines up to and including the first empty line,
        // or until input ends.
        while (!TextUtils.isEmpty(((ByteReader) this.primary).readLine())) {
        }
        ArrayList cues = new ArrayList();
        while (true) {
            ByteReader reader = (ByteReader) this.primary;
            // Block types: 0 means end of input, 1 a NOTE, 2 a STYLE block, 3 anything else, which
            // is treated as a cue.
            int blockType = -1;
            int blockStart = 0;
            while (blockType == -1) {
                blockStart = reader.position;
                String line = reader.readLine();
                if (line == null) {
                    blockType = 0;
                } else if ("STYLE".equals(line)) {
                    blockType = 2;
                } else if (line.startsWith("NOTE")) {
                    blockType = 1;
                } else {
                    blockType = 3;
                }
            }
            // Rewinds to the block's first line so each branch below reads it again. The cue
            // branch needs it because that line may be the cue id or its timing line.
            reader.setPosition(blockStart);
            // End of input: all collected cues are wrapped into one subtitle and emitted. This is
            // the only normal way out of the loop.
            if (blockType == 0) {
                SurveyUtils.emitCues(new WebvttSubtitle(cues), outputOptions, output);
                return;
            }
            if (blockType == 1) {
                ByteReader noteReader = (ByteReader) this.primary;
                while (!TextUtils.isEmpty(noteReader.readLine())) {
                }
            } else if (blockType == 2) {
                if (cues.isEmpty()) {
                    ((ByteReader) this.primary).readLine();
                    CssParser cssParser = (CssParser) this.secondary;
                    ByteReader styleReader = (ByteReader) this.primary;
                    // The parser's shared builder is cleared before reuse, because parseNextToken
                    // writes into it.
                    StringBuilder sb = cssParser.builder;
                    sb.setLength(0);
                    int styleStart = styleReader.position;
                    // Finds the end of the STYLE block, the first empty line. The CSS reader is
                    // then bounded to end there, so rule parsing cannot run into the following
                    // cues.
                    while (!TextUtils.isEmpty(styleReader.readLine())) {
                    }
                    ByteReader cssReader = cssParser.reader;
                    cssReader.reset(styleReader.data, styleReader.position);
                    cssReader.setPosition(styleStart);
                    ArrayList styles = new ArrayList();
                    // Each pass parses one ::cue rule. The loop ends at the first text that is not
                    // a well-formed ::cue selector followed by an opening brace; anything after
                    // that point in the block is ignored.
                    while (true) {
                        CssParser.skipWhitespaceAndComments(cssReader);
                        String selector = null;
                        // The selector needs at least five bytes left that read exactly ::cue,
                        // otherwise selector stays null and parsing of this block stops.
                        if (cssReader.limit - cssReader.position >= 5 && "::cue".equals(cssReader.readString(5))) {
                            int selectorStart = cssReader.position;
                            String token = CssParser.parseNextToken(cssReader, sb);
                            if (token != null) {
                                // "::cue {" gives the empty selector, which matches every cue. The
                                // reader is moved back so the brace is read again by the check
                                // below.
                                if ("{".equals(token)) {
                                    cssReader.setPosition(selectorStart);
                                    selector = "";
                                } else {
                                    // For "::cue(" the raw bytes up to and including the first
                                    // closing parenthesis are scanned. The text before it is
                                    // trimmed and becomes the selector, e.g. "::cue( c.yellow )"
                                    // gives "c.yellow".
                                    if ("(".equals(token)) {
                                        int position = cssReader.position;
                                        int limit = cssReader.limit;
                                        boolean closed = false;
                                        while (position < limit && !closed) {
                                            byte[] bytes = cssReader.data;
                                            int next = position + 1;
                                            closed = ((char) bytes[position]) == ')';
                                            position = next;
                                        }
                                        selector = cssReader.readString((position - 1) - cssReader.position).trim();
                                    }
                                    // The closing parenthesis must follow as its own token; if
                                    // not, the selector is thrown away and parsing stops.
                                    if (!")".equals(CssParser.parseNextToken(cssReader, sb))) {
                                        selector = null;
                                    }
                                }
                            }
                        }
                        // A valid selector must be followed by an opening brace, or the whole loop
                        // ends with the rules collected so far.
                        if (selector == null || !"{".equals(CssParser.parseNextToken(cssReader, sb))) {
                            break;
                        }
                        CssStyle style = new CssStyle();
                        // Splits the selector into voice, tag, id and classes. Example:
                        // "v#intro.loud.red[voice=\"Bob\"]" parts into voice text from the bracket
                        // on, tag "v", id "intro" and classes {loud, red}.
                        if (!"".equals(selector)) {
                            // Character code 91 marks where the voice part starts. The selector is
                            // cut there, so tag, id and classes come only from the text before it.
                            // The voice is kept only when VOICE_PATTERN matches the whole tail.
                            int bracketIndex = selector.indexOf(91);
                            if (bracketIndex != -1) {
                                Matcher matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(bracketIndex));
                                if (matcher.matches()) {
                                    String voice = matcher.group(1);
                                    voice.getClass();
                                    style.targetVoice = voice;
                                }
                                selector = selector.substring(0, bracketIndex);
                            }
                            int sdkInt = MediaUtil.SDK_INT;
                            // The limit of -1 keeps empty trailing parts, so "c." yields the
                            // classes set {""}.
                            String[] parts = selector.split("\\.", -1);
                            String element = parts[0];
                            int hashIndex = element.indexOf(35);
                            // Character code 35 separates tag from id within the first
                            // dot-separated part; without it the whole part is the tag.
                            if (hashIndex != -1) {
                                style.targetTag = element.substring(0, hashIndex);
                                style.targetId = element.substring(hashIndex + 1);
                            } else {
                                style.targetTag = element;
                            }
                            if (parts.length > 1) {
                                int partCount = parts.length;
                                Assertions.checkArgument(partCount <= parts.length);
                                String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                                style.targetClasses = new HashSet(Arrays.asList(classes));
                            }
                        }
                        // Reads declarations until a closing brace or end of input. propertyToken
                        // keeps the last token, so the check after the loop can tell a properly
                        // closed rule from truncated input.
                        boolean blockEnded = false;
                        String propertyToken = null;
                        while (!blockEnded) {
                            int propertyStart = cssReader.position;
                            propertyToken = CssParser.parseNextToken(cssReader, sb);
                            blockEnded = propertyToken == null || "}".equals(propertyToken);
                            if (!blockEnded) {
                                // After peeking a token that does not end the block, the reader is
                                // rewound so the property name is read as an identifier from the
                                // same place.
                                cssReader.setPosition(propertyStart);
                                CssParser.skipWhitespaceAndComments(cssReader);
                                String property = CssParser.parseIdentifier(cssReader, sb);
                                // Declarations without a name or without a colon are skipped. Only
                                // their first token has been used up, and the loop continues from
                                // there.
                                if (!"".equals(property) && ":".equals(CssParser.parseNextToken(cssReader, sb))) {
                                    CssParser.skipWhitespaceAndComments(cssReader);
                                    StringBuilder valueBuilder = new StringBuilder();
                                    boolean valueEnded = false;
                                    String value = null;
                                    // Joins the value tokens until a semicolon or closing brace,
                                    // which is pushed back for the terminator check. If input ends
                                    // first, value is null and the declaration is dropped.
                                    while (!valueEnded) {
                                        int tokenStart = cssReader.position;
                                        String valueToken = CssParser.parseNextToken(cssReader, sb);
                                        if (valueToken == null) {
                                            value = null;
                                            break;
                                        }
                                        boolean isEnd = "}".equals(valueToken) || ";".equals(valueToken);
                                        if (!isEnd) {
                                            valueBuilder.append(valueToken);
                                        } else {
                                            cssReader.setPosition(tokenStart);
                                        }
                                        value = valueBuilder.toString();
                                        valueEnded = isEnd;
                                    }
                                    if (value != null && !"".equals(value)) {
                                        int terminatorStart = cssReader.position;
                                        String terminator = CssParser.parseNextToken(cssReader, sb);
                                        // A closing-brace terminator is pushed back so the outer
                                        // loop sees it and ends the rule. A semicolon is consumed.
                                        if ("}".equals(terminator)) {
                                            cssReader.setPosition(terminatorStart);
                                        }
                                        // Only a properly terminated value is applied. Unknown
                                        // properties and unrecognised values for known ones are
                                        // ignored without error.
                                        if (";".equals(terminator) || "}".equals(terminator)) {
                                            if ("color".equals(property)) {
                                                style.fontColor = ColorParser.parseCssColor(value, true);
                                                style.hasFontColor = true;
                                            } else if ("background-color".equals(property)) {
                                                style.backgroundColor = ColorParser.parseCssColor(value, true);
                                                style.hasBackgroundColor = true;
                                            } else if ("ruby-position".equals(property)) {
                                                if ("over".equals(value)) {
                                                    style.rubyPosition = 1;
                                                } else if ("under".equals(value)) {
                                                    style.rubyPosition = 2;
                                                }
                                            } else if ("text-combine-upright".equals(property)) {
                                                // Both "all" and any value starting with "digits",
                                                // such as "digits 2", switch upright combining on.
                                                style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                            } else if ("text-decoration".equals(property)) {
                                                if ("underline".equals(value)) {
                                                    style.underline = 1;
                                                }
                                            } else if ("font-family".equals(property)) {
                                                style.fontFamily = Ascii.toLowerCase(value);
                                            } else {
                                                if ("font-weight".equals(property)) {
                                                    if ("bold".equals(value)) {
                                                        style.bold = 1;
                                                    }
                                                } else if ("font-style".equals(property)) {
                                                    if ("italic".equals(value)) {
                                                        style.italic = 1;
                                                    }
                                                } else if ("font-size".equals(property)) {
                                                    // FONT_SIZE_PATTERN splits the lowercased value into
                                                    // number (group 1) and unit (group 2). Example:
                                                    // "80%" gives fontSizeUnit 3 and fontSize 80.0,
                                                    // while "1.5em" gives unit 2 and size 1.5.
                                                    Matcher sizeMatcher = CssParser.FONT_SIZE_PATTERN.matcher(Ascii.toLowerCase(value));
                                                    if (sizeMatcher.matches()) {
                                                        String unitText = sizeMatcher.group(2);
                                                        unitText.getClass();
                                                        char unit = 65535;
                                                        // The switch on hashCode is a fast pre-check: each
                                                        // case then confirms with equals, so a different
                                                        // unit with the same hash still ends up at the
                                                        // default branch.
                                                        switch (unitText.hashCode()) {
                                                            case 37:
                                                                if (unitText.equals("%")) {
                                                                    unit = 0;
                                                                }
                                                                break;
                                                            case 3240:
                                                                if (unitText.equals("em")) {
                                                                    unit = 1;
                                                                }
                                                                break;
                                                            case 3592:
                                                                if (unitText.equals("px")) {
                                                                    unit = 2;
                                                                }
                                                                break;
                                                        }
                                                        // A unit other than %, em or px throws
                                                        // IllegalStateException, which leaves parse()
                                                        // uncaught. So FONT_SIZE_PATTERN must only accept
                                                        // these three units.
                                                        switch (unit) {
                                                            case 0:
                                                                style.fontSizeUnit = 3;
                                                                break;
                                                            case 1:
                                                                style.fontSizeUnit = 2;
                                                                break;
                                                            case 2:
                                                                style.fontSizeUnit = 1;
                                                                break;
                                                            default:
                                                                throw new IllegalStateException();
                                                        }
                                                        String sizeText = sizeMatcher.group(1);
                                                        sizeText.getClass();
                                                        style.fontSize = Float.parseFloat(sizeText);
                                                    } else {
                                                        MediaLog.warn("WebvttCssParser", "Invalid font-size: '".concat(value).concat("'."));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only rules closed by a brace are kept; a rule cut off by the end of the
                        // block is discarded.
                        if ("}".equals(propertyToken)) {
                            styles.add(style);
                        }
                    }
                    definedStyles.addAll(styles);
                } else {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
            } else if (blockType == 3) {
                ByteReader cueReader = (ByteReader) this.primary;
                Pattern pattern = CueParser.CUE_HEADER_PATTERN;
                String firstLine = cueReader.readLine();
                CueInfo cueInfo = null;
                if (firstLine != null) {
                    Matcher headerMatcher = CueParser.CUE_HEADER_PATTERN.matcher(firstLine);
                    if (headerMatcher.matches()) {
                        cueInfo = CueParser.parseCue(null, headerMatcher, cueReader, definedStyles);
                    } else {
                        // When neither of the first two lines matches, no cue is made. The loop
                        // continues from where reading stopped, so the rest of that block is
                        // classified again as new blocks.
                        String secondLine = cueReader.readLine();
                        if (secondLine != null) {
                            Matcher secondMatcher = CueParser.CUE_HEADER_PATTERN.matcher(secondLine);
                            if (secondMatcher.matches()) {
                                cueInfo = CueParser.parseCue(firstLine.trim(), secondMatcher, cueReader, definedStyles);
                            }
                        }
                    }
                }
                // parseCue may also return null, and such cues are dropped rather than stopping
                // the parse.
                if (cueInfo != null) {
                    cues.add(cueInfo);
                }
            }
        }
    }

    /**
     * Kinds 13 and the default both go to handleError(). Kind 16 passes the error on to the
     * callbacks held by the SyncSession in secondary, and does nothing if there are none.
     */
    @Override
    public final void onFailed(Object obj) {
        switch (this.kind) {
            case 13:
                handleError((Throwable) obj);
                return;
            case 16:
                Throwable error = (Throwable) obj;
                // Kind 16 needs secondary to be a SyncSession; its callbacks field is cast to
                // RequestCallbacks.
                RequestCallbacks callbacks = (RequestCallbacks) ((SyncSession) this.secondary).callbacks;
                if (callbacks != null) {
                    callbacks.onFailed(error);
                    return;
                }
                return;
            default:
                handleError((Throwable) obj);
                return;
        }
    }

    /**
     * Kind 16 ignores obj and forwards the String value stored in the PendingRequest result
     * instead. When that result is null, or the session has no callbacks, nothing is reported.
     */
    @Override
    public final void onSucceeded(Object obj) {
        switch (this.kind) {
            case 13:
                handleResponse((RequestResponse) obj);
                return;
            case 16:
                RequestResult result = ((PendingRequest) this.primary).result;
                if (result != null) {
                    String value = (String) result.value;
                    RequestCallbacks callbacks = (RequestCallbacks) ((SyncSession) this.secondary).callbacks;
                    if (callbacks != null) {
                        callbacks.onSucceeded(value);
                        return;
                    }
                    return;
                }
                return;
            default:
                handleResponse((RequestResponse) obj);
                return;
        }
    }

    /**
     * Builds a capture session on the CameraDevice in primary, using the handler held by the
     * compat helper in secondary. Validation runs first, so an invalid config throws before any
     * camera call.
     */
    public void createSession(SessionConfig sessionConfig) throws CameraAccessExceptionCompat {
        validateOutputConfigurations((CameraDevice) this.primary, sessionConfig);
        SessionConfigImpl impl = sessionConfig.impl;
        // This path supports neither reprocessing (an input configuration) nor session type 1, and
        // both are rejected with IllegalArgumentException.
        if (impl.getInputConfiguration() != null) {
            throw new IllegalArgumentException("Reprocessing sessions not supported until API 23");
        }
        if (impl.getSessionType() == 1) {
            throw new IllegalArgumentException("High speed capture sessions not supported until API 23");
        }
        // Joins the config's executor and state callback into one callback object, which is what
        // the platform call takes.
        androidx.camera.camera2.internal.compat.k_2 stateCallback = new androidx.camera.camera2.internal.compat.k_2(impl.getExecutor(), impl.getStateCallback());
        ArrayList surfaces = getSurfaces(impl.getOutputConfigurations());
        androidx.camera.camera2.internal.compat.v_2 compatImpl = (androidx.camera.camera2.internal.compat.v_2) this.secondary;
        CameraDevice cameraDevice = (CameraDevice) this.primary;
        Handler handler = compatImpl.a;
        // A platform CameraAccessException is converted to the compat exception type, so callers
        // catch only CameraAccessExceptionCompat.
        try {
            cameraDevice.createCaptureSession(surfaces, stateCallback, handler);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    /**
     * Builds one NetworkLog from the cursor's current row and then loads its attribute rows from
     * apm_network_traces_attributes, keyed by the log id. The cursor is read, not moved. The
     * attribute lookup needs primary to hold the DatabaseProvider and secondary the ApmLogger.
     */
    public final NetworkLog readNetworkLog(Cursor cursor) {
        NetworkLog networkLog = new NetworkLog();
        networkLog.id = cursor.getInt(cursor.getColumnIndex("log_id"));
        networkLog.method = cursor.getString(cursor.getColumnIndex("method"));
        networkLog.carrier = cursor.getString(cursor.getColumnIndex("carrier"));
        networkLog.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"));
        networkLog.radio = cursor.getString(cursor.getColumnIndex("radio"));
        networkLog.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size"));
        networkLog.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"));
        networkLog.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"));
        networkLog.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size"));
        networkLog.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"));
        networkLog.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"));
        networkLog.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"));
        networkLog.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"));
        networkLog.startTime = cursor.getLong(cursor.getColumnIndex("start_time"));
        int duration = cursor.getInt(cursor.getColumnIndex("duration"));
        // The stored duration is only copied when it is larger than the value NetworkLog already
        // holds, so a smaller or negative stored value leaves the default in place.
        if (duration > networkLog.duration) {
            networkLog.duration = duration;
        }
        networkLog.url = cursor.getString(cursor.getColumnIndex("url"));
        networkLog.executedOnBackground = cursor.getInt(cursor.getColumnIndex("executed_on_background")) == 1;
        networkLog.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1;
        networkLog.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"));
        networkLog.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"));
        networkLog.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"));
        networkLog.networkLatencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"));
        // The external trace columns are optional. A missing column (index -1), a SQL NULL or a
        // stored 0 all become null, e.g. stored 0 gives null and stored 42 gives 42.
        int externalTraceIdIndex = cursor.getColumnIndex("external_trace_id");
        long externalTraceIdValue;
        Long externalTraceId;
        if (externalTraceIdIndex != -1 && !cursor.isNull(externalTraceIdIndex) && (externalTraceIdValue = cursor.getLong(externalTraceIdIndex)) != 0L) {
            externalTraceId = externalTraceIdValue;
        } else {
            externalTraceId = null;
        }
        networkLog.setExternalTraceId(externalTraceId);
        int externalStartIndex = cursor.getColumnIndex("external_trace_start_time_millis");
        long externalStartValue;
        Long externalStart;
        if (externalStartIndex != -1 && !cursor.isNull(externalStartIndex) && (externalStartValue = cursor.getLong(externalStartIndex)) != 0L) {
            externalStart = externalStartValue;
        } else {
            externalStart = null;
        }
        networkLog.externalTraceStartTimeMillis = externalStart;
        // The W3C columns use getColumnIndexOrThrow, so a cursor without them fails with
        // IllegalArgumentException. Unlike the columns above, a stored 0 is kept here and not
        // mapped to null.
        int columnIndexOrThrow = cursor.getColumnIndexOrThrow("is_w3c_trace_id_captured");
        networkLog.isW3cTraceIdCaptured = cursor.isNull(columnIndexOrThrow) ? null : Boolean.valueOf(cursor.getInt(columnIndexOrThrow) != 0);
        int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("w3c_trace_id_pid");
        networkLog.w3cTraceIdPid = cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2));
        int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("w3c_trace_id_timestamp");
        networkLog.w3cTraceIdTimestamp = cursor.isNull(columnIndexOrThrow3) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow3));
        int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("generated_w3c_trace_id");
        networkLog.generatedW3cTraceId = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
        int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("captured_w3c_trace_id");
        networkLog.capturedW3cTraceId = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
        // The id is an int taken from the row, so this query only ever holds a number.
        String query = "select* from apm_network_traces_attributes where trace_id = " + networkLog.id;
        DatabaseProvider databaseProvider = (DatabaseProvider) this.primary;
        if (databaseProvider != null) {
            CreatePageViewModel database = databaseProvider.getDatabase();
            Cursor attributesCursor = null;
            try {
                attributesCursor = database.rawQuery(query, null);
                if (attributesCursor != null) {
                    // The map is created on the first attribute row, so a log with no attributes
                    // keeps attributes set to null, not an empty map.
                    androidx.collection.f_2 attributes = null;
                    while (attributesCursor.moveToNext()) {
                        if (attributes == null) {
                            attributes = new androidx.collection.f_2();
                        }
                        attributes.put(attributesCursor.getString(attributesCursor.getColumnIndex("attribute_key")), attributesCursor.getString(attributesCursor.getColumnIndex("attribute_value")));
                    }
                    networkLog.attributes = attributes;
                }
            } catch (Throwable th) {
                ((ApmLogger) this.secondary).logError("Failed to read attributes of a trace", th);
                // A failed attribute read is logged and reported, but the log is still returned
                // with its row fields filled in.
                CoreUtils.reportError(0, "DB execution a sql failed: " + th.getMessage(), th);
            } finally {
                // The attribute cursor is closed on both success and failure; the caller still
                // owns the row cursor.
                if (attributesCursor != null) {
                    attributesCursor.close();
                }
            }
        }
        return networkLog;
    }

    /**
     * A failed surface-release future is turned into an IllegalStateException carrying the cause.
     */
    @Override
    public final void onFailure(Throwable error) {
        throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error);
    }

    /**
     * Runs once the surface request has finished. It checks that the result code is not 3, which
     * the message calls a surface provided twice, then releases the SurfaceTexture in primary and
     * drops the controller's detached texture reference.
     */
    @Override
    public final void onSuccess(Object obj) {
        androidx.camera.core.impl.utils.r_2.C(((androidx.camera.core.h_2) obj).a != 3, "Unexpected result from SurfaceRequest. Surface was provided twice.");
        z_2.h("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
        ((SurfaceTexture) this.primary).release();
        // Clearing detachedSurfaceTexture keeps the controller from reusing a texture that has
        // just been released.
        TextureViewController controller = ((TextureListener) this.secondary).implementation;
        if (controller.detachedSurfaceTexture != null) {
            controller.detachedSurfaceTexture = null;
        }
    }

    /**
     * Kind 13 only logs the failed upload. Every other kind logs and then forwards the error to
     * the RequestCallbacks held in primary.
     */
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 13:
                io.sentry.util.a.p(th, "error");
                com.instabug.library.util.h_2.h("IBG-CR", "Failed to send Fatal hang logs request", th);
                return;
            default:
                com.instabug.library.util.h_2.h("IBG-Surveys", "submittingSurveyRequest got error: " + th.getMessage(), th);
                ((RequestCallbacks) this.primary).onFailed(th);
                return;
        }
    }

    /**
     * Kind 13 sets the FatalHang in primary to state 3, saves it through FatalHangsCache and
     * passes it to d() on the uploader in secondary. Every other kind reports the response to the
     * RequestCallbacks in primary.
     */
    public final void handleResponse(RequestResponse requestResponse) {
        switch (this.kind) {
            case 13:
                FatalHang fatalHang = (FatalHang) this.primary;
                fatalHang.state = 3;
                com.instabug.fatalhangs.sync.b_2 uploader = (com.instabug.fatalhangs.sync.b_2) this.secondary;
                uploader.b.getClass();
                FatalHangsCache.update(fatalHang);
                ((com.instabug.fatalhangs.sync.b_2) this.secondary).d((FatalHang) this.primary);
                return;
            default:
                com.instabug.library.util.h_2.e("IBG-Surveys", "submittingSurveyRequest Succeeded, Response code: " + requestResponse.getResponseCode());
                // Any code other than 200, even another 2xx, is reported as onSucceeded(FALSE)
                // followed by onFailed with the code in the message. Callers therefore get two
                // calls on that path and one on 200.
                if (requestResponse.getResponseCode() == 200) {
                    ((RequestCallbacks) this.primary).onSucceeded(Boolean.TRUE);
                    return;
                } else {
                    ((RequestCallbacks) this.primary).onSucceeded(Boolean.FALSE);
                    ((RequestCallbacks) this.primary).onFailed(new Throwable("submittingSurveyRequest got error with response code:" + requestResponse.getResponseCode()));
                    return;
                }
        }
    }

    /**
     * Reads an image header from the file behind the descriptor in primary. It wraps the file in a
     * stream that uses the pool in secondary and returns the int that the HeaderReader produces.
     */
    public final int decodeFile(HeaderReader headerReader) throws IOException {
        com.bumptech.glide.load.resource.bitmap.w_2 stream = null;
        int result;
        try {
            stream = new com.bumptech.glide.load.resource.bitmap.w_2(new FileInputStream(((com.bumptech.glide.load.data.n_2) this.primary).a().getFileDescriptor()), (com.bumptech.glide.load.engine.bitmap_recycle.h_2) this.secondary);
            result = headerReader.read(stream, (com.bumptech.glide.load.engine.bitmap_recycle.h_2) this.secondary);
        } catch (Throwable th) {
            // On failure the stream is closed with close errors ignored, primary's a() is called
            // as on the success path, and the original throwable is rethrown.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            ((com.bumptech.glide.load.data.n_2) this.primary).a();
            throw th;
        }
        // Errors from close are ignored so that a header that was already read is still returned.
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        ((com.bumptech.glide.load.data.n_2) this.primary).a();
        return result;
    }

    /**
     * Keeps only the limit rows with the highest log_id and deletes the rest. For example, with
     * limit 100 and ids 1..150, ids 1..50 are removed. Nothing happens when primary is null.
     */
    public final void trimNetworkLogs(long limit) {
        if (((DatabaseProvider) this.primary) != null) {
            String query = androidx.compose.ui.input.pointer.l_2.k("delete from apm_network_log where log_id not in ( select log_id from apm_network_log order by log_id desc limit ", limit, " )");
            CreatePageViewModel database = ((DatabaseProvider) this.primary).getDatabase();
            database.execSQL(query);
            // acquires and releases the database lock
            synchronized (database) {
            }
        }
    }

    /**
     * Kind 10 keeps only the config source; secondary stays null.
     */
    public DatabaseHolder(ConfigSource configSource) {
        this.kind = 10;
        this.primary = configSource;
    }

    /**
     * Wraps the pool in a PooledFactory and goes through the kind 7 constructor.
     */
    public DatabaseHolder(androidx.core.util.d_2 pool) {
        this(new PooledFactory(pool));
    }

    /**
     * Kind 7 pairs the factory with a new helper object created with 23.
     */
    public DatabaseHolder(PooledFactory factory) {
        this.kind = 7;
        this.secondary = new androidx.activity.result.n_2(23);
        this.primary = factory;
    }

    /**
     * Kind 1, used by createSession(). A null device is rejected here through getClass(), and the
     * compat helper must supply the handler field that createSession() reads.
     */
    public DatabaseHolder(CameraDevice cameraDevice, androidx.camera.camera2.internal.compat.v_2 compatImpl) {
        this.kind = 1;
        cameraDevice.getClass();
        this.primary = cameraDevice;
        this.secondary = compatImpl;
    }

    /**
     * Kind 19 keeps the tap action type in primary and leaves secondary null.
     */
    public DatabaseHolder(MixpanelNotificationData$PushTapActionType tapActionType) {
        this(tapActionType, null, 19);
    }

    /**
     * This kind 8 variant stores the platform Fragment in secondary. The overload below stores the
     * other fragment type in primary, so code using kind 8 must know which slot was filled.
     */
    public DatabaseHolder(Fragment fragment) {
        this.kind = 8;
        io.sentry.util.a.p(fragment, "fragment");
        this.secondary = fragment;
    }

    public DatabaseHolder(androidx.fragment.app.z_2 fragment) {
        this.kind = 8;
        io.sentry.util.a.p(fragment, "fragment");
        this.primary = fragment;
    }

    /**
     * Kind 17, used by invoke(): primary is the shared session cache taken from a static field,
     * and secondary is the given data store.
     */
    public DatabaseHolder(y_2 dataStore) {
        com.instabug.library.sessionV3.cache.d_2 sessionCache = com.instabug.library.sessionV3.cache.d_2.a_3;
        this.kind = 17;
        io.sentry.util.a.p(dataStore, "dataStore");
        this.primary = sessionCache;
        this.secondary = dataStore;
    }

    /**
     * Kind 22 keeps the sdk object in primary and the options in secondary, after the sdk argument
     * has passed a null check.
     */
    public DatabaseHolder(SdkOptions options, Object sdk) {
        this.kind = 22;
        io.sentry.util.a.p(sdk, "sdk");
        this.primary = sdk;
        this.secondary = options;
    }

    /**
     * Kind 21 keeps only the given lock object, in secondary.
     */
    public DatabaseHolder(io.sentry.util.e_2 lock) {
        this.kind = 21;
        this.primary = null;
        this.secondary = lock;
    }

    /**
     * Lists the sessions returned by the cache in primary, logs the value collected from each, and
     * hands a cleanup task built from that list, together with the store in secondary, to the
     * store's field a under the name "sr-monitoring-store-exec".
     */
    @Override
    public final void invoke() {
        com.instabug.library.util.extenstions.b_2.b("[Monitoring] Garbage collector running...", "IBG-SR");
        Iterable sessions = ((com.instabug.library.sessionV3.cache.d_2) (com.instabug.library.sessionV3.cache.a) this.primary).i(null, null);
        // The list is presized from the session iterable with a default of 10 before it is filled.
        ArrayList sessionIds = new ArrayList(kotlin.collections.t_2.m0(sessions, 10));
        for (com.instabug.library.model.v3Session.e_2 session : (Iterable<com.instabug.library.model.v3Session.e_2>) sessions) {
            sessionIds.add(session.b);
        }
        com.instabug.library.util.extenstions.b_2.h("[Monitoring] Found sessions " + sessionIds + " in cache", "IBG-SR");
        com.instabug.library.norlavo.monitoring.n_2 cleanup = new com.instabug.library.norlavo.monitoring.n_2(sessionIds);
        com.instabug.library.norlavo.monitoring.k_2 store = (com.instabug.library.norlavo.monitoring.k_2) (y_2) this.secondary;
        store.getClass();
        com.instabug.library.datahub.e_2 task = new com.instabug.library.datahub.e_2(9, cleanup, store);
        ((com.instabug.library.util.threading.l_2) store.a).b("sr-monitoring-store-exec", task);
    }

    /**
     * Kind 20 keeps the parsed URL and the header map. A null url fails the check, bad syntax
     * fails in URI.create with IllegalArgumentException, and a URI that cannot become a URL is
     * rethrown as IllegalArgumentException.
     */
    public DatabaseHolder(String url, HashMap headers) {
        this.kind = 20;
        Checks.requireNonNull(url, "url is required");
        try {
            URI create = URI.create(url);
            this.primary = create.toURL();
            this.secondary = headers;
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Failed to compose the Sentry's server URL.", e);
        }
    }

    /**
     * Builds a kind 5 holder from a cloned copy of the strings and a ByteStringOptions made from
     * their escaped, delimited forms, in the same order. Each string is encoded as one delimiter
     * byte (code 34), the escaped text, then the delimiter again. The IOException catch turns into
     * an AssertionError, which the in-memory buffer is not expected to reach.
     */
    public static DatabaseHolder optionsOf(String... strings) {
        try {
            // lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStrings = new ByteString[strings.length];
            okio.h_2 buffer = new okio.h_2();
            for (int index = 0; index < strings.length; index++) {
                String value = strings[index];
                String[] replacements = com.airbnb.lottie.parser.moshi.a.f;
                buffer.B1(34);
                int length = value.length();
                int last = 0;
                for (int position = 0; position < length; position++) {
                    char charAt = value.charAt(position);
                    String replacement;
                    // Characters below 0x80 are escaped only where the replacement table has an
                    // entry. Other characters pass through unchanged, except U+2028 and U+2029,
                    // which always become six-character escapes.
                    if (charAt < '\u0080') {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (charAt != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < position) {
                        buffer.H1(last, position, value);
                    }
                    buffer.I1(replacement);
                    last = position + 1;
                }
                // Copies whatever follows the last replaced character; with no replacements this
                // is the whole string.
                if (last < length) {
                    buffer.H1(last, length, value);
                }
                buffer.B1(34);
                buffer.readByte();
                byteStrings[index] = buffer.j0();
            }
            // The strings array is cloned, so later changes to the caller's array do not affect
            // this holder.
            return new DatabaseHolder((String[]) strings.clone(), ByteStringOptions.of(byteStrings), 5);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clears both slots and leaves kind unchanged.
     */
    public final void reset() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Registers the attachment whose Uri is in primary and whose file name is in secondary. If
     * either is null it logs and returns without storing anything.
     */
    @Override
    public final void run() {
        if (((Uri) this.primary) == null) {
            com.instabug.library.util.h_2.s0("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null");
            return;
        }
        if (((String) this.secondary) == null) {
            com.instabug.library.util.h_2.s0("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null");
            return;
        }
        com.instabug.library.settings.a settings = com.instabug.library.settings.a.m();
        Uri uri = (Uri) this.primary;
        String fileName = (String) this.secondary;
        settings.getClass();
        LinkedHashMap attachments = com.instabug.library.settings.e_2.a().h;
        // The attachment is only stored when the settings map exists and the file is within the
        // 5.0 size limit checked by CoreUtils; otherwise it is skipped, but the log line below
        // still runs.
        if (attachments != null && CoreUtils.isFileSizeWithinLimit(uri, 5.0d)) {
            // At most three attachments are kept: adding a new Uri to a full map evicts the first
            // key, which for a LinkedHashMap is the oldest inserted. Re-adding a known Uri only
            // updates its name.
            if (attachments.size() == 3 && !attachments.containsKey(uri)) {
                attachments.remove((Uri) attachments.keySet().iterator().next());
            }
            attachments.put(uri, fileName);
        }
        com.instabug.library.util.h_2.e("IBG-Core", "addFileAttachment file uri: " + ((Uri) this.primary));
    }

    /**
     * Shows the bitmap in the preview's ImageView. A null bitmap or missing view leaves the view
     * unchanged.
     */
    @Override
    public final void m(Bitmap bitmap) {
        if (bitmap != null) {
            ImagePreview imagePreview = (ImagePreview) this.primary;
            ImageView imageView = imagePreview.imageView;
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
