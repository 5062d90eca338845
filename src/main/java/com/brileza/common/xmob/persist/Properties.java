/*
 * Keeps a table of integer-keyed values (Long, Integer, String, Byte, and byte, int and String
 * arrays) and stores it as tagged binary entries in a key-value store under storeKey. The store
 * constructor loads and parses the saved bytes. It rebuilds the table from defaults and an older
 * string-keyed store when parsing fails or the version at key 26 differs. Writes mark the table
 * dirty, and save() writes it back only while it is dirty. writeEntry and readValue share one tag
 * scheme, and a nullMarker value arriving through putEntry deletes its key instead of storing it.
 */
package com.brileza.common.xmob.persist;

import X.ByteBufferStream;
import X.ConstantFlags;
import X.DefaultReporters;
import X.ErrorReporter;
import X.HashEntry;
import X.IntHashTable;
import X.KeyValueStore;

import com.brileza.common.xmob.utils.IByteBufferForRead;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class Properties
{
  /**
   * Sentinel value that putEntry treats as "delete this key"; it serializes as tag 5 with no
   * payload.
   */
  public static final Object nullMarker = new Object();
  private boolean dirty;
  /**
   * Milliseconds at which the table first became dirty, or Long.MIN_VALUE while it is clean; see
   * setDirty.
   */
  private long dirtySince;
  /**
   * Also serves as the lock object for the synchronized accessors and setters.
   */
  public final IntHashTable map = new IntHashTable();
  public final ErrorReporter reporter;
  public String storeKey;
  /**
   * Null for the in-memory constructors, in which case save() does nothing.
   */
  public final KeyValueStore store;
  /**
   * Expected value of key 26; null turns off both the version check and writeVersion.
   */
  private final String version;

  public Properties()
  {
    this(DefaultReporters.DEFAULT);
  }

  /**
   * Builds an in-memory table that is never persisted, because store stays null.
   */
  public Properties(ErrorReporter paramErrorReporter)
  {
    this.reporter = paramErrorReporter;
    this.store = null;
    setDirty(false);
    this.version = null;
  }

  /**
   * Copies each source entry through putEntry, so null values are skipped; the copy uses the
   * default reporter and has no store.
   */
  public Properties(Properties paramProperties)
  {
    this();
    for (int i : paramProperties.getKeys())
      putEntry(this.map, (short)i, paramProperties.map.get(i));
  }

  public Properties(KeyValueStore paramKeyValueStore, Map paramMap, ErrorReporter paramErrorReporter, String paramString1, String paramString2)
  {
    this.store = paramKeyValueStore;
    this.reporter = paramErrorReporter;
    setDirty(false);
    this.dirtySince = -9223372036854775808L;
    this.storeKey = paramString2;
    this.version = paramString1;
    IntHashTable localIntHashTable = this.map;
    // Null from the store means nothing was saved yet, which leads to the rebuild below.
    byte[] arrayOfByte = this.store.read(this.storeKey);
    boolean bool;
    if (arrayOfByte != null)
    {
      try
      {
        bool = readEntries(localIntHashTable, new ByteBufferStream(arrayOfByte));
      }
      catch (Exception localException1)
      {
        // Drops the unreadable saved bytes so later loads start fresh; bool is set to false, which
        // forces the rebuild.
        this.store.remove(this.storeKey);
        bool = false;
      }
    }
    else
    {
      bool = false;
    }
    // Rebuilds when nothing was loaded or the stored version at key 26 differs from paramString1;
    // a null paramString1 skips the version check. Loaded entries stay, then defaults and legacy
    // values overwrite them in that order.
    if ((!bool) || ((paramString1 != null) && (!paramString1.equals(getString(26)))))
    {
      // Default keys must be Integer objects, since each one is cast and narrowed to short.
      if (paramMap != null)
        putAll(paramMap);
      // Carry over entries from the older string-keyed store
      byte[] arrayOfByte1 = this.store.read("PropertiesStore_v01");
      if (arrayOfByte1 != null)
      {
        try
        {
          IByteBufferForRead localIByteBufferForRead = new ByteBufferStream(arrayOfByte1);
          while (localIByteBufferForRead.readOffset() > 0)
          {
            String str = localIByteBufferForRead.readString();
            Object localObject = readValue(localIByteBufferForRead);
            int j;
            // Each recognised legacy name maps to a fixed integer key; any other name leaves j at
            // -1, and its value is dropped.
            if (str.equals("httpcont"))
              j = 1;
            else if (str.equals("cid"))
              j = 3;
            else if (str.equals("flags"))
              j = 4;
            else if (str.equals("platinf"))
              j = 5;
            else
              j = -1;
            if (j != -1)
              this.map.put(j, localObject);
          }
        }
        catch (Exception localException2)
        {
          // A corrupt legacy store is reported, and the values already copied from it are kept.
          this.reporter.report((short)118, null, localException2);
        }
      }
      // writeVersion may already have saved; setDirty(true) then makes sure the rebuilt table is
      // written even when the version was unchanged or null.
      writeVersion();
      setDirty(true);
      save();
      // Once the rebuilt table is written, the older store is no longer needed.
      if ((arrayOfByte1 != null) && (!this.dirty))
        this.store.remove("PropertiesStore_v01");
    }
  }

  /**
   * Hashes the entries in ascending key order, so the result does not depend on the table's
   * internal key order. Each entry is encoded alone into a reset buffer before its bytes feed the
   * CRC32, and the 32-bit CRC comes back truncated to a signed int.
   */
  public final int computeChecksum()
  {
    IntHashTable localIntHashTable = this.map;
    int[] arrayOfInt = localIntHashTable.keys();
    Arrays.sort(arrayOfInt);
    ByteBufferStream localByteBufferStream = new ByteBufferStream(2000);
    Checksum localChecksum = new CRC32();
    for (int k : arrayOfInt)
    {
      localByteBufferStream.reset();
      writeEntry(localByteBufferStream, k, localIntHashTable.get(k));
      localChecksum.update(localByteBufferStream.buffer, 0, localByteBufferStream.count);
    }
    return (int)localChecksum.getValue();
  }

  /**
   * Merges entries without changing the dirty flag; a source value equal to nullMarker removes
   * that key here, and null values are skipped.
   */
  public final void copyFrom(Properties paramProperties)
  {
    for (int i : paramProperties.getKeys())
      putEntry(this.map, (short)i, paramProperties.map.get(i));
  }

  /**
   * Marks the table dirty even when the value is unchanged; it neither saves nor takes the map
   * lock.
   */
  public final void put(int paramInt, Object paramObject)
  {
    this.map.put(paramInt, paramObject);
    setDirty(true);
  }

  private void putAll(Map paramMap)
  {
    for (Map.Entry localEntry : (Set<Map.Entry>)paramMap.entrySet())
      putEntry(this.map, ((Integer)localEntry.getKey()).shortValue(), localEntry.getValue());
  }

  /**
   * Encodes the table, flips the buffer for reading and writes it under storeKey. The dirty flag
   * is cleared only when write reports success, so after a failed write the next save tries again.
   */
  public final void save()
  {
    if ((this.store != null) && (this.dirty))
    {
      ByteBufferStream localByteBufferStream = new ByteBufferStream();
      serialize(localByteBufferStream);
      localByteBufferStream.flip();
      if (this.store.write(this.storeKey, localByteBufferStream))
        setDirty(false);
    }
  }

  /**
   * Appends one writeEntry record per key, walking the key array from last to first. It returns
   * how many bytes were added, measured from the stream's starting position.
   */
  public final int serialize(ByteBufferStream paramByteBufferStream)
  {
    IntHashTable localIntHashTable = this.map;
    int i = paramByteBufferStream.position();
    int[] arrayOfInt = localIntHashTable.keys();
    int j = arrayOfInt.length;
    while (true)
    {
      j--;
      if (j < 0)
        break;
      writeEntry(paramByteBufferStream, arrayOfInt[j], localIntHashTable.get(arrayOfInt[j]));
    }
    return paramByteBufferStream.position() - i;
  }

  /**
   * Only the first change to dirty records the time: setDirty(true) at 1000 ms and again at 2000
   * ms leaves dirtySince at 1000.
   */
  public final void setDirty(boolean paramBoolean)
  {
    this.dirty = paramBoolean;
    if (paramBoolean)
    {
      if (this.dirtySince == -9223372036854775808L)
        this.dirtySince = System.currentTimeMillis();
      return;
    }
    this.dirtySince = -9223372036854775808L;
  }

  public final void setInt(int paramInt1, int paramInt2)
  {
    synchronized (this.map)
    {
      Integer localInteger = getInteger(paramInt1);
      // Skips the put when the value is unchanged, so the table does not go dirty; save() then
      // does nothing unless earlier changes are pending.
      if ((localInteger == null) || (localInteger.intValue() != paramInt2))
        put(paramInt1, new Integer(paramInt2));
      save();
      return;
    }
  }

  /**
   * Writes the key as a short, then a tag byte and its payload: 1 Long, 2 String, 3 Integer, 4
   * String array, 5 nullMarker, 6 int array, 7 byte array, 8 Byte. Arrays carry a short length,
   * then their elements from last to first.
   */
  private static void writeEntry(ByteBufferStream paramByteBufferStream, int paramInt, Object paramObject)
  {
    paramByteBufferStream.writeShort((short)paramInt);
    if ((paramObject instanceof Long))
    {
      paramByteBufferStream.writeByte((byte)1);
      paramByteBufferStream.writeLong(((Long)paramObject).longValue());
      return;
    }
    if ((paramObject instanceof String))
    {
      paramByteBufferStream.writeByte((byte)2);
      paramByteBufferStream.writeString((String)paramObject);
      return;
    }
    if ((paramObject instanceof Integer))
    {
      paramByteBufferStream.writeByte((byte)3);
      paramByteBufferStream.writeInt(((Integer)paramObject).intValue());
      return;
    }
    if ((paramObject instanceof String[]))
    {
      paramByteBufferStream.writeByte((byte)4);
      String[] arrayOfString = (String[])paramObject;
      paramByteBufferStream.writeShort((short)arrayOfString.length);
      int j = arrayOfString.length;
      while (true)
      {
        j--;
        if (j < 0)
          return;
        paramByteBufferStream.writeString(arrayOfString[j]);
      }
    }
    if ((paramObject instanceof int[]))
    {
      paramByteBufferStream.writeByte((byte)6);
      int[] arrayOfInt = (int[])paramObject;
      paramByteBufferStream.writeShort((short)arrayOfInt.length);
      int i = arrayOfInt.length;
      while (true)
      {
        i--;
        if (i < 0)
          return;
        paramByteBufferStream.writeInt(arrayOfInt[i]);
      }
    }
    if (paramObject == nullMarker)
    {
      paramByteBufferStream.writeByte((byte)5);
      return;
    }
    if ((paramObject instanceof byte[]))
    {
      paramByteBufferStream.writeByte((byte)7);
      byte[] arrayOfByte = (byte[])paramObject;
      paramByteBufferStream.writeShort((short)arrayOfByte.length);
      int k = arrayOfByte.length;
      while (true)
      {
        k--;
        if (k < 0)
          return;
        paramByteBufferStream.writeByte(arrayOfByte[k]);
      }
    }
    if ((paramObject instanceof Byte))
    {
      paramByteBufferStream.writeByte((byte)8);
      paramByteBufferStream.writeByte(((Byte)paramObject).byteValue());
    }
  }

  /**
   * Reads one tag byte and the payload it selects; a tag outside 1 to 8 yields null, which
   * putEntry ignores. Arrays are filled from the last index down, so with two strings the first
   * one read lands at index 1 and the second at index 0.
   */
  public static Object readValue(IByteBufferForRead paramIByteBufferForRead)
  {
    byte b = paramIByteBufferForRead.nextByte();
    Object localObject;
    if (b == 1)
    {
      localObject = new Long(paramIByteBufferForRead.readVarLong());
    }
    else if (b == 2)
    {
      localObject = paramIByteBufferForRead.readString();
    }
    else if (b == 3)
    {
      localObject = new Integer(paramIByteBufferForRead.readCompactInt());
    }
    else if (b == 4)
    {
      String[] arrayOfString = new String[paramIByteBufferForRead.readCompactShort()];
      localObject = arrayOfString;
      int n = arrayOfString.length;
      while (--n >= 0)
        arrayOfString[n] = paramIByteBufferForRead.readString();
    }
    else if (b == 6)
    {
      int[] arrayOfInt = new int[paramIByteBufferForRead.readCompactShort()];
      localObject = arrayOfInt;
      int i = arrayOfInt.length;
      while (--i >= 0)
        arrayOfInt[i] = paramIByteBufferForRead.readCompactInt();
    }
    else if (b == 5)
    {
      localObject = nullMarker;
    }
    else if (b == 7)
    {
      byte[] arrayOfByte = new byte[paramIByteBufferForRead.readCompactShort()];
      localObject = arrayOfByte;
      int j = arrayOfByte.length;
      while (--j >= 0)
        arrayOfByte[j] = paramIByteBufferForRead.nextByte();
    }
    else
    {
      localObject = b == 8 ? Byte.valueOf(paramIByteBufferForRead.nextByte()) : null;
    }
    return localObject;
  }

  /**
   * Reads key/value pairs until the stream is exhausted or key 462 appears. Parse errors propagate
   * to the caller, and entries put before the error stay in the table.
   */
  public static boolean readEntries(IntHashTable paramIntHashTable, IByteBufferForRead paramIByteBufferForRead)
  {
    int i = 0;
    while ((paramIByteBufferForRead.readOffset() > 0) && (i == 0))
    {
      int j = paramIByteBufferForRead.readCompactShort();
      // Key 462 ends the entry list
      if (j == 462)
        i = 1;
      else
        putEntry(paramIntHashTable, (short)j, readValue(paramIByteBufferForRead));
    }
    return true;
  }

  /**
   * Ignores null values, removes the key for nullMarker, and puts any other value.
   */
  private static void putEntry(IntHashTable paramIntHashTable, short paramShort, Object paramObject)
  {
    if (paramObject == null)
      return;
    if (paramObject == nullMarker)
    {
      // The null marker removes the key from the table
      int i;
      // Picks the bucket by masking when the bucket count is a power of two, otherwise by modulo;
      // key 26 with 16 buckets gives 26 & 15 = 10.
      if (paramIntHashTable.powerOfTwo)
        i = paramShort & 0x7FFFFFFF & paramIntHashTable.buckets.length - 1;
      else
        i = (paramShort & 0x7FFFFFFF) % paramIntHashTable.buckets.length;
      HashEntry localHashEntry = paramIntHashTable.buckets[i];
      if (localHashEntry == null)
        return;
      HashEntry localPrevious = null;
      // Walks the bucket chain until the key matches; if the key is absent, the table is left
      // unchanged.
      while (localHashEntry.key != paramShort)
      {
        HashEntry localNext = localHashEntry.next;
        if (localNext == null)
          return;
        localPrevious = localHashEntry;
        localHashEntry = localNext;
      }
      // Unlinks the entry from the bucket head or from its predecessor, then reduces size by one.
      if (localPrevious == null)
        paramIntHashTable.buckets[i] = localHashEntry.next;
      else
        localPrevious.next = localHashEntry.next;
      paramIntHashTable.size--;
      return;
    }
    paramIntHashTable.put(paramShort, paramObject);
  }

  /**
   * Puts the version at key 26 only when it differs, then saves; does nothing when no version was
   * given.
   */
  private void writeVersion()
  {
    if (this.version != null)
    {
      String str = this.version;
      synchronized (this.map)
      {
        String localString = getString(26);
        if ((localString == null) || (!localString.equals(str)))
          put(26, str);
        save();
        return;
      }
    }
  }

  /**
   * Empties the table and sets dirty from ConstantFlags.DEFAULT_FLAG. When a version is set,
   * writeVersion puts it back at key 26, which marks the table dirty and saves it.
   */
  public final void clear()
  {
    synchronized (this.map)
    {
      this.map.clear();
      setDirty(ConstantFlags.DEFAULT_FLAG);
      writeVersion();
      return;
    }
  }

  /**
   * Empties the table without touching the dirty flag and without saving.
   */
  public final void clearEntries()
  {
    synchronized (this.map)
    {
      this.map.clear();
      return;
    }
  }

  public final Object get(int paramInt)
  {
    synchronized (this.map)
    {
      Object localObject = this.map.get(paramInt);
      return localObject;
    }
  }

  /**
   * Each typed getter returns null when the key is missing or holds a value of another type.
   */
  public final Integer getInteger(int paramInt)
  {
    synchronized (this.map)
    {
      Object localObject = this.map.get(paramInt);
      Integer localInteger;
      if ((localObject instanceof Integer))
        localInteger = (Integer)localObject;
      else
        localInteger = null;
      return localInteger;
    }
  }

  public final int[] getIntArray(int paramInt)
  {
    synchronized (this.map)
    {
      Object localObject = this.map.get(paramInt);
      int[] arrayOfInt;
      if ((localObject instanceof int[]))
        arrayOfInt = (int[])localObject;
      else
        arrayOfInt = null;
      return arrayOfInt;
    }
  }

  /**
   * Returns the table's key array, read while holding the map lock.
   */
  private int[] getKeys()
  {
    synchronized (this.map)
    {
      int[] arrayOfInt = this.map.keys();
      return arrayOfInt;
    }
  }

  public final Long getLong(int paramInt)
  {
    synchronized (this.map)
    {
      Object localObject = this.map.get(paramInt);
      Long localLong;
      if ((localObject instanceof Long))
        localLong = (Long)localObject;
      else
        localLong = null;
      return localLong;
    }
  }

  public final String getString(int paramInt)
  {
    synchronized (this.map)
    {
      Object localObject = this.map.get(paramInt);
      String str;
      if ((localObject instanceof String))
        str = (String)localObject;
      else
        str = null;
      return str;
    }
  }

  public final String[] getStringArray(int paramInt)
  {
    synchronized (this.map)
    {
      Object localObject = this.map.get(paramInt);
      String[] arrayOfString;
      if ((localObject instanceof String[]))
        arrayOfString = (String[])localObject;
      else
        arrayOfString = null;
      return arrayOfString;
    }
  }
}
