// Stand-in for the paulscode sound library's Ogg Vorbis codec (not served); only registered by
// class, nothing is decoded here.
package paulscode.sound.codecs;

public class CodecJOrbis
{
}
