/*
 * Declares a map contract from primitive byte keys to primitive double values, so callers can
 * avoid boxing; bulk insertion accepts either a boxed java.util.Map or another map of this same
 * interface, and values can be changed in place through transform and adjust operations.
 */
package unnamed;

import gnu.trove.TDoubleCollection;

import java.util.Map;

public interface ByteDoubleMap2 {
  byte getNoEntryKey();

  double getNoEntryValue();

  double put(byte arg0, double arg1);

  double putIfAbsent(byte arg0, double arg1);

  void putAll(Map<? extends Byte, ? extends Double> arg0);

  void putAll(ByteDoubleMap2 arg0);

  double remove(byte arg0);

  void clear();

  boolean isEmpty();

  double get(byte arg0);

  int size();

  ByteSet keySet();

  byte[] keys();

  byte[] keysInto(byte[] arg0);

  /**
   * Values are exposed as Trove's primitive double collection rather than a java.util collection,
   * which keeps them unboxed.
   */
  TDoubleCollection valueCollection();

  double[] values();

  double[] valuesInto(double[] arg0);

  boolean containsValue(double arg0);

  boolean containsKey(byte arg0);

  ColorSource getColorSource();

  boolean containsAll(ByteMatcher arg0);

  boolean containsAll(DoubleFilter arg0);

  boolean containsAll(Acceptor2 arg0);

  void transformValues(ByteDoubleFunction arg0);

  boolean removeAll(Acceptor2 arg0);

  boolean removeKey(byte arg0);

  boolean adjustValue(byte arg0, double arg1);

  double adjustOrPutValue(byte arg0, double arg1, double arg2);
}
