package unnamed;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import org.lwjgl.input.Keyboard;

/**
 * The book screen (opened by LocalPlayer.onMaterialChanged): one page at a time in a text line,
 * previous/next page (next past the last starts a new page), done, sign. Done writes the pages into
 * the held book and sends the book to the server on StringListValidator.EDIT_CHANNEL; the server
 * gives the held book those pages when they are valid (StringListValidator.applyEdit). Sign asks
 * for a title, then sends a written book with title and pages on SIGN_CHANNEL (applySign). A written
 * book (KeyValidator) is only read: its pages cannot be changed.
 */
public class BookEditScreen extends Screen
{
    /** Most pages a book takes and most characters on a page (chosen for this build). */
    static final int MAX_PAGES = 50;
    static final int MAX_PAGE_LENGTH = 256;
    /** Most characters of a title: what KeyValidator.isValidKey takes. */
    static final int MAX_TITLE_LENGTH = 32;
    private final AbstractHighlightWidget player;
    private final ItemStack book;
    final List<String> pages = new ArrayList<String>();
    private int page;
    private CharValidator pageField;
    private CharValidator titleField;
    private final boolean editable;
    private boolean signing;

    public BookEditScreen(AbstractHighlightWidget player, ItemStack book)
    {
        this.player = player;
        this.book = book;
        this.editable = book.getItem() instanceof StringListValidator;
        if (book.hasTag())
        {
            ListTag list = book.getTag().getList(StringListValidator.pagesKey(), 8);
            for (int i = 0; i < list.size(); i++)
            {
                this.pages.add(list.getString(i));
            }
        }
        if (this.pages.isEmpty())
        {
            this.pages.add("");
        }
    }

    @Override
    public void updateScreen()
    {
        (this.signing ? this.titleField : this.pageField).recordUse();
    }

    @Override
    public void init()
    {
        Keyboard.enableRepeatEvents(true);
        this.buttons.clear();
        // labels chosen for this build
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 120, 200, 20, "Done"));
        this.buttons.add(new Button(1, this.width / 2 - 150, 80, 20, 20, "<"));
        this.buttons.add(new Button(2, this.width / 2 + 130, 80, 20, 20, ">"));
        this.pageField = new CharValidator(3, this.fontRenderer, this.width / 2 - 125, 80, 250, 20);
        this.pageField.limitLength(MAX_PAGE_LENGTH);
        this.pageField.setSelected(true);
        this.pageField.setText(this.pages.get(this.page));
        this.pageField.setEnabled(this.editable);
        if (this.editable)
        {
            this.buttons.add(new Button(4, this.width / 2 - 100, this.height / 4 + 96, 200, 20, "Sign"));
        }
        this.titleField = new CharValidator(5, this.fontRenderer, this.width / 2 - 100, 120, 200, 20);
        this.titleField.limitLength(MAX_TITLE_LENGTH);
        this.titleField.setVisible(false);
    }

    @Override
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /** Shows page index, keeping what the line holds on the page left. */
    void turnTo(int index)
    {
        this.pages.set(this.page, this.pageField.getText());
        if (this.editable && index >= this.pages.size() && this.pages.size() < MAX_PAGES)
        {
            this.pages.add("");
        }
        this.page = Math.max(0, Math.min(index, this.pages.size() - 1));
        this.pageField.setText(this.pages.get(this.page));
    }

    @Override
    protected void actionPerformed(Button button)
    {
        if (button.id == 0)
        {
            if (this.editable)
            {
                this.pages.set(this.page, this.pageField.getText());
                this.mc.player.connection.sendPacket(new CustomPayloadPacket(StringListValidator.EDIT_CHANNEL, this.payload()));
            }
            this.mc.displayGuiScreen(null);
        }
        else if (button.id == 4 && !this.signing)
        {
            // first press: the title line shows; second press with a title: signed
            this.signing = true;
            this.pages.set(this.page, this.pageField.getText());
            this.pageField.setSelected(false);
            this.titleField.setVisible(true);
            this.titleField.setSelected(true);
        }
        else if (button.id == 4 && this.titleField.getText().trim().length() > 0)
        {
            this.mc.player.connection.sendPacket(new CustomPayloadPacket(StringListValidator.SIGN_CHANNEL, this.signPayload(this.titleField.getText().trim())));
            this.mc.displayGuiScreen(null);
        }
        else if (button.id == 1)
        {
            this.turnTo(this.page - 1);
        }
        else if (button.id == 2)
        {
            this.turnTo(this.page + 1);
        }
    }

    /** Writes the pages into the held book (the client's copy shows them at once) and packs it to send. */
    PacketBuffer payload()
    {
        ListTag list = new ListTag();
        for (String text : this.pages)
        {
            list.add(new StringTag(text));
        }
        if (!this.book.hasTag())
        {
            this.book.setTag(new NbtCompound());
        }
        this.book.getTag().put(StringListValidator.pagesKey(), list);
        PacketBuffer data = new PacketBuffer(Unpooled.buffer());
        data.writeItemStack(this.book);
        return data;
    }

    /** What sign sends: a written book with the title and the pages. */
    PacketBuffer signPayload(String title)
    {
        this.payload();
        ItemStack signed = new ItemStack(Items.WRITTEN_BOOK);
        signed.setTag(new NbtCompound());
        signed.getTag().put(StringListValidator.titleKey(), title);
        signed.getTag().put(StringListValidator.pagesKey(), this.book.getTag().getList(StringListValidator.pagesKey(), 8));
        PacketBuffer data = new PacketBuffer(Unpooled.buffer());
        data.writeItemStack(signed);
        return data;
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode)
    {
        if (this.signing)
        {
            this.titleField.isAcceptedChar(typedChar, keyCode);
        }
        else if (this.editable)
        {
            this.pageField.isAcceptedChar(typedChar, keyCode);
        }
        // Escape is done too: the pages are kept
        if (keyCode == 1)
        {
            this.actionPerformed((Button) this.buttons.get(0));
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.pageField.formatSegment(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        this.pageField.drawEntry();
        if (this.signing)
        {
            this.titleField.drawEntry();
        }
        // page number line chosen for this build
        this.drawCenteredString(this.fontRenderer, (this.page + 1) + " / " + this.pages.size(), this.width / 2, 60, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
