package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedTagIo {

    private static final String classId = "CL_00001226";

    // create a compound tag from an input stream (stream gzipped)
    public static NbtCompound readCompressed(InputStream stream)
            throws IOException
    {
        DataInputStream dataInputStream = new DataInputStream(
                new BufferedInputStream(new GZIPInputStream(stream)));

        try {
            return readRootTagLimited(dataInputStream,
                    BitBudget.ZERO);

        }
        finally {
            dataInputStream.close();
        }
    }

    // write a compound tag to a stream (stream gets gzipped)
    public static void writeCompressed(NbtCompound compoundTag,
            OutputStream outputStream)
            throws IOException
    {
        DataOutputStream dataOutputStream = new DataOutputStream(
                new BufferedOutputStream(new GZIPOutputStream(
                        outputStream)));

        try {
            writeRootTag(compoundTag,
                    dataOutputStream);
        }
        finally {
            dataOutputStream.close();
        }
    }

    // writes the tag into the file, but uses intermediate temp file to avoid clobbering
    // if a write error or crash occurs mid-write
    public static void writeCompressedSafely(NbtCompound compoundTag,
            File file) throws IOException
    {
        File tempFile = new File(file.getAbsolutePath()
                + StringDecoder.decode("NDQwYThjMmZhMDEzMTRmODAyNTA0Y2U5ZDY0ODQ3NmRkSOSC"));
        // delete any pre-existing tmp file
        if (tempFile.exists()) {
            tempFile.delete();
        }

        // write data into intermediate tmp file
        writeFile(compoundTag,
                tempFile);

        // delete any pre-existing original file
        if (file.exists()) {
            file.delete();
        }

        // ensure file does not exist, either as a delete failure or a race condition
        if (file.exists()) {
            throw new IOException(
                    StringDecoder.decode("MjhmNTEwMTI2ZTI0YWYwYWI2MDY4ZTU3YjhmYzM0NWI0SOSC")
                            + file);
        }

        // rename tmp file to become the original file
        tempFile.renameTo(file);
    }

    // write compound tag to a file (uncompressed)
    public static void writeFile(NbtCompound compoundTag, File file)
            throws IOException
    {
        DataOutputStream dataOutputStream = new DataOutputStream(
                new FileOutputStream(file));

        try {
            writeRootTag(compoundTag,
                    dataOutputStream);
        }
        finally {
            dataOutputStream.close();
        }
    }

    // read compound tag from a file (uncompressed)
    public static NbtCompound readFile(File file) throws IOException {
        // if file doesnt exist return null right away
        if (!file.exists()) {
            return null;
        }

        DataInputStream dataInputStream = new DataInputStream(
                new FileInputStream(file));

        try {
            return readRootTagLimited(dataInputStream,
                    BitBudget.ZERO);
        }
        finally {
            dataInputStream.close();
        }
    }

    // read a compound tag using the default budget
    public static NbtCompound readRootTag(DataInputStream dataInput) {
        return readRootTagLimited(dataInput,
                BitBudget.ZERO);
    }

    public static NbtCompound readRootTagLimited(DataInput dataInput,
            BitBudget budget)
    {
        try {
            Tag tag = readTypedTag(dataInput,
                    0, budget); // start at depth 0

            // expect tag to be a compound tag (and not an end tag or empty tag)
            if (tag instanceof NbtCompound) {
                return (NbtCompound) tag;
            }

            // else the root tag is not a compound tag
            throw new IOException(
                    StringDecoder.decode("OTZhYWQ3NTRiYjYxODc3ZGMwMDFkYzVjODJkYmEwZWUwZThhNjI1OGIzODUzSOSC"));
        }
        catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void writeRootTag(NbtCompound compoundTag,
            DataOutput dataOutput) throws IOException
    {
        writeTypedTag((Tag) compoundTag,
                dataOutput);
    }

    private static void writeTypedTag(Tag tag, DataOutput dataOutput)
            throws IOException
    {
        dataOutput.writeByte(tag.getId()); // every tag starts with it's type ID

        if (tag.getId() != 0) {
            dataOutput.writeUTF(
                    StringDecoder.decode("OTY1N2UwYzlkYmQ5M2MwYWFmMjJhMDc4ODdmZmI0OGIxMzI1SOSC"));
            tag.write(dataOutput);
        }
    }

    private static Tag readTypedTag(DataInput dataInput, int depth,
            BitBudget budget) throws IOException
    {
        byte tagId = dataInput.readByte(); // read type ID off the top of
                                           // datainput

        // if end tag, then, really, no tag at all, so return empty end tag
        if (tagId == 0) {
            return new EndTag();
        }

        dataInput.readUTF(); // read and discarded

        Tag tag = Tag.createTag(tagId);

        try {
            tag.read(dataInput,
                    depth, budget);
            return tag;
        }
        catch (IOException e) {
            ErrorInfo crashReport = ErrorInfo.create(e,
                    StringDecoder.decode("OTM0MWM4MjA2YmIyMmRjM2E3ZWE3MzdiMDYxNTY5ZjU2YmJmNzY1YjY5SOSC"));
            CrashSection crashSection = crashReport
                    .addCategory(StringDecoder.decode("YTk0YWEzZjA2YjNhZDVkNzllNzNmMTU5ZjI2NmU1NDA0YmVhOTI4NWE2SOSC"));
            crashSection.addSection(StringDecoder.decode("NWJlNTcxNjA3NGMwZDNjOGI2Y2YzYzczMGZiNjJiOGVhSOSC"),
                    StringDecoder.decode("MTAzZjEzMGFjMzQxNmQ2MjQ4NDNiZDc4ZjhkNzZiNjQ0ZTgwN2U4NGM4NjU4SOSC"));
            crashSection.addSection(StringDecoder.decode("MWIzODU5MDVlZDZjNWI0ZDEyZjliNTlhMWRmNTMzMzhmMDVjMjk3SOSC"),
                    Byte.valueOf(tagId));
            throw new ProtocolException(crashReport);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
