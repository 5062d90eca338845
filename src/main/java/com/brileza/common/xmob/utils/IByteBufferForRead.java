/*
 * Declares a reader over a byte buffer that adds cursor control (skip, seek, rewind, position) and
 * extra decoders for compact, variable-length, string and length/count/offset values to the
 * standard DataInput reads.
 */
package com.brileza.common.xmob.utils;

import java.io.DataInput;

/**
 * Implementers must also supply every java.io.DataInput method.
 */
public interface IByteBufferForRead extends DataInput {
    public void readBlock(byte[] dest, int offset, int length) ;
    public void readArray(byte[] dest) ;
    public void skip(int bytes) ;
    public int getPosition();
    public void rewind() ;
    public void seek(int pos) ;
    public byte[] getBuffer();
    public boolean hasRemaining();
    public byte nextByte();
    
    /**
     * The interface fixes no byte layout for these compact and variable-length forms; each
     * implementation defines it.
     */
    public int readCompactInt();
    public int readVarInt();
    public long readVarLong();
    public short readCompactShort();
    public float readFloatValue();
    public double readDoubleValue();
    public String readString() ;
    public short readShortValue() ;
    public int readIntValue() ;
    public int readLength();
    public int readCount();
    public int readOffset();
    public byte[] readRemainingBytes() ;


}
