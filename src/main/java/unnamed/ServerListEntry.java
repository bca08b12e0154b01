/*
 * Shows a message screen explaining why a stream feature cannot start, with the message chosen by
 * the static show method from the app, stream and graphics state. show runs its checks in a fixed
 * order and opens a ServerListEntry for the first check that fails, sometimes with detail entries.
 * init turns the title and those details into wrapped lines once, and drawScreen centres them
 * vertically. actionPerformed may open a link for the event kind, then returns to the parent
 * screen.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;

import tv.twitch.ErrorCode;

public class ServerListEntry extends Screen {

    private static final Logger LOGGER = LogManager.getLogger();
    private final ElementCollection title = new FormattedText(StringDecoder.decode("YTA3Zjk3NjFlZTZiNDZhMWMxODA5MzE4ZjA3ODg1YzY5YzJmSOSC"));
    /**
     * Screen restored after any enabled button is pressed.
     */
    private final Screen parent;
    private final EventKind kind;
    /**
     * Optional FormattedText details, may be null; the two-argument constructor passes null so
     * only the title lines are shown.
     */
    private final List entries;
    /**
     * Display lines built by init from the wrapped title plus any detail entries; drawScreen reads
     * them every frame.
     */
    private final List blueFactor = Lists.newArrayList();
    private static final String CLASS_ID = "CL_00001840";

    public ServerListEntry(Screen parent, EventKind kind) {
        this(parent, kind, (List) null);
    }

    public ServerListEntry(Screen parent, EventKind kind, List entries) {
        this.parent = parent;
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public void init() {
        // Lines are only built while the list is empty, so a repeated init keeps the first
        // wrapping instead of appending the same lines again.
        if (this.blueFactor.isEmpty()) {
            // Wrap width is three quarters of the screen, e.g. 240 pixels on a 320-wide screen.
            this.blueFactor.addAll(this.fontRenderer.wrapText(this.title.getTitle(), (int) (this.width * 0.75F)));
            // A decoded heading line goes before the details only when entries were given.
            if (this.entries != null) {
                this.blueFactor.add(StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
                for (FormattedText entry : (List<FormattedText>) this.entries) {
                    this.blueFactor.add(entry.getTitle());
                }
            }
        }
        // A kind with a title gets two 150-wide buttons 10 apart around the centre; on a 320-wide
        // screen they start at x 5 and 165. Button 1 is the one actionPerformed treats as the link
        // button.
        if (this.kind.getTitle() != null) {
            this.buttonList.add(new Button(0, this.width / 2 - 155, this.height - 50, 150, 20, Translations.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
            this.buttonList.add(new Button(1, this.width / 2 - 155 + 160, this.height - 50, 150, 20, Translations.translate(this.kind.getTitle().getTitle())));
        } else {
            // Without a kind title only button 0 is added, centred at x 85 on a 320-wide screen.
            this.buttonList.add(new Button(0, this.width / 2 - 75, this.height - 50, 150, 20, Translations.translate(StringDecoder.decode("ZmIyNDBhMDdlNTk5ZTg0YzU0YTA0MDIwOGFkMDM5Nzg3Mjk4ZWZlSOSC"))));
        }
    }

    @Override
    public void updateScreen() {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        // Start y centres the line block in the top 85 percent of the screen but never above 50;
        // with height 240, four lines and lineHeight 9 it is 102 minus 18, so 84.
        int max = Math.max((int) (this.height * 0.85 / 2.0 - this.blueFactor.size() * this.fontRenderer.lineHeight / 2.0F), 50);
        // Title sits two line heights above the block in white (16777215 is 0xFFFFFF); the lines
        // below use grey 0xA0A0A0.
        this.drawCenteredString(this.fontRenderer, this.title.getTitle(), this.width / 2, max - this.fontRenderer.lineHeight * 2, 16777215);
        for (String line : (List<String>) this.blueFactor) {
            this.drawCenteredString(this.fontRenderer, line, this.width / 2, max, 10526880);
            max += this.fontRenderer.lineHeight;
        }
        // The superclass draws the buttons after the text, so they paint on top of it.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.enabled) {
            if (button.id == 1) {
                // The switch map turns the kind ordinal into a case number; kinds missing from the
                // map fall to default and open no link.
                switch (EnumSwitchMaps.eventKindIndex[this.kind.ordinal()]) {
                    case 1:
                    case 2:
                        this.openLink(StringDecoder.decode("NmI1ODUxNzY4NmNlMjkxNTFhMmUzMWZjNjY1NjdkOWU2Yjg3NmY5SOSC"));
                        break;
                    case 3:
                        this.openLink(StringDecoder.decode("MDQ2YmFiYzhiNWM0N2E2YTI3NTMzZTYzYmZlMmI1MzQyZjliNjRhSOSC"));
                        break;
                    case 4:
                        this.openLink(StringDecoder.decode("NzJiMWZjOGY5MzVmODMyMzNkMGZjMDAwZTJhOTk3MTk4NzFlMWRkMTJhSOSC"));
                        break;
                    case 5:
                    case 6:
                    case 7:
                        this.openLink(StringDecoder.decode("ZTAxNjNhY2QzZTI3MzhhYjkxMzExZWI4NmY1YTg5Y2UxOGYzOTMySOSC"));
                        break;
                    default:
                        break;
                }
            }
            // Any enabled button, link or not, closes this screen by returning to the parent.
            this.mc.setScreen(this.parent);
        }
    }

    private void openLink(String link) {
        try {
            // The class and both method names come from decoded strings and are resolved by
            // reflection; a static no-argument method supplies the instance, which is then given
            // the link as a URI.
            final Class target = Class.forName(StringDecoder.decode("ZDQ0MWQyMTIyYmI0ZTRkM2QzMGQyZDQwZjFiYjBlNTQ0SOSC"));
            final Object instance = target.getMethod(StringDecoder.decode("ODU2YzJmM2RiZDFiYjgwMTcwZmNkOWVjYzYwNWJjOWNhZGFjYWIxSOSC")).invoke((Object) null);
            target.getMethod(StringDecoder.decode("NjlhYjk3MWY5MDE4NDYxMjkzZjY0ZmQ0Y2MxYTNkNmM1YmYyMDhjODgySOSC"), URI.class).invoke(instance, new URI(link));
        }
        catch (Throwable e) {
            ServerListEntry.LOGGER.error(StringDecoder.decode("MTQ4NDViN2Q1YjM1ODNmOTFkNzE5NzIzMjdiZmE1NTNjMDVlZTVlM2FlMmI5SOSC"), e);
        }
    }

    /**
     * Only the first matching check opens a screen, so when Flags.enabled is false that screen
     * wins over every stream error. The final else opens a generic screen when no check matched.
     */
    public static void show(Screen parent) {
        final AppBootstrap app = AppBootstrap.getInstance();
        final StreamClient stream = app.getStream();
        if (!Flags.enabled) {
            // Details list the GL version string and whether three blend and framebuffer
            // extensions are present.
            final ArrayList list = Lists.newArrayList();
            list.add(new FormattedText(StringDecoder.decode("ZGYzOWQxOTVkMjhmZWVjOGEwM2ZjMmY0Yjk4MmQ3ZDUzOTAxOWJlYjYySOSC"), GL11.glGetString(GL11.GL_VERSION)));
            list.add(new FormattedText(StringDecoder.decode("ZTExNTlkOGNhODYzMTFkNzFjZjRmZmUxYTM5YTZiYTc2SOSC"), Boolean.valueOf(GLContext.getCapabilities().GL_EXT_blend_func_separate)));
            list.add(new FormattedText(StringDecoder.decode("ZTk5YzU5ODg1N2JlYWRjMzRhODhkZmQ4MWE1OTczMzkyNGJiSOSC"), Boolean.valueOf(GLContext.getCapabilities().GL_ARB_framebuffer_object)));
            list.add(new FormattedText(StringDecoder.decode("NmNjN2M0ZThlMzcxMzhkYjM0NGI3MTgzZjIzYmE5YjhkSOSC"), Boolean.valueOf(GLContext.getCapabilities().GL_EXT_framebuffer_object)));
            app.setScreen(new ServerListEntry(parent, EventKind.GRAPHICS_UNSUPPORTED, (List)list));
        }
        else if (stream instanceof CallbackStub) {
            // Stub streams are split by whether the cause message contains a decoded substring.
            if (((CallbackStub)stream).getCause().getMessage().contains(StringDecoder.decode("ODcyNDk3MDVjMTkzZmNiZWUxYTU3YzVkNTExZDQzMTg5OGQ1ZTllZTRiZGM4SOSC"))) {
                app.setScreen(new ServerListEntry(parent, EventKind.STREAM_STUB_MATCHED));
            }
            else {
                app.setScreen(new ServerListEntry(parent, EventKind.STREAM_STUB));
            }
        }
        else if (!stream.isReady() && stream.getErrorCode() == ErrorCode.TTV_EC_OS_TOO_OLD) {
            switch (EnumSwitchMaps.stateKindIndex[OperatingSystemDetector.detect().ordinal()]) {
                case 1:
                    app.setScreen(new ServerListEntry(parent, EventKind.OS_TOO_OLD_PRIMARY));
                    break;
                case 2:
                    app.setScreen(new ServerListEntry(parent, EventKind.OS_TOO_OLD_SECONDARY));
                    break;
                default:
                    app.setScreen(new ServerListEntry(parent, EventKind.OS_TOO_OLD));
                    break;
            }
        }
        else if (!app.getProperties().containsKey(StringDecoder.decode("NzhhYjYwNzk4YWU1YzIyOTZjNWQ2ODA3NzEwN2JhYzg3NDk3SOSC"))) {
            // The missing-property case differs only by whether the session state is READY.
            if (app.getSession().getState() == InterceptorChain.State.READY) {
                app.setScreen(new ServerListEntry(parent, EventKind.PROPERTY_MISSING_READY));
            }
            else {
                app.setScreen(new ServerListEntry(parent, EventKind.PROPERTY_MISSING));
            }
        }
        else if (!stream.isAvailable()) {
            switch (EnumSwitchMaps.modeKindIndex[stream.getModeKind().ordinal()]) {
                case 1:
                    app.setScreen(new ServerListEntry(parent, EventKind.STREAM_UNAVAILABLE_STATE));
                    break;
                default:
                    app.setScreen(new ServerListEntry(parent, EventKind.STREAM_UNAVAILABLE));
                    break;
            }
        }
        else if (stream.getErrorCode() != null) {
            // The error code is turned into text by ErrorCode.getString and shown as the single
            // detail entry.
            final List errorDetails = Arrays.asList(new FormattedText[]{new FormattedText(StringDecoder.decode("MjE3NmZlZTIwMTlmNTMwYmY2N2M4MjQ4NWQxNzllNmZmM2Y5SOSC"), ErrorCode.getString(stream.getErrorCode()))});
            app.setScreen(new ServerListEntry(parent, EventKind.STREAM_ERROR, errorDetails));
        }
        else {
            app.setScreen(new ServerListEntry(parent, EventKind.GENERIC_FAILURE));
        }
    }
}
