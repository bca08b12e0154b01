// Stand-in for the paulscode sound library's OpenAL back end (not served); only registered by
// class, no device is opened here.
package paulscode.sound.libraries;

public class LibraryLWJGLOpenAL extends paulscode.sound.Library
{
}
