/*
 * Serializes a list of strings into a fixed-size byte buffer as type-tagged fields. The
 * constructor writes a two-byte header and sets the shared write cursor to 2. getBuffer then
 * appends one field per input and advances the cursor: numeric text becomes a width-prefixed
 * big-endian integer, and everything else becomes a length-prefixed byte string. The buffer never
 * grows, so the caller must size it for every field; a write past its end throws inside the field
 * writer, where it is caught and printed.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import android.text.TextUtils;

import com.cynos.sdk.boot.StringFog;

public class BitOperationHelper {
    private int _currPos = 0;
    private byte[] _buffer = null;

    /**
     * buffer_length must be at least 2 for the header. buffer_type is truncated to its low byte.
     */
    public BitOperationHelper(int buffer_length, int buffer_type) {
        _buffer = new byte[buffer_length];
        _buffer[0] = 0;
        _buffer[1] = (byte)buffer_type;
        _currPos = 2;
    }

    public byte[] getBuffer(String[] arr_content) {
        for(int ii=0; ii<arr_content.length; ii++) {
            if(!TextUtils.isEmpty(arr_content[ii])){
                // Digit-only text of up to 16 characters is at most 9999999999999999, which fits
                // in a long, so parseLong cannot overflow here. Longer digit runs are written as
                // strings.
                if(TextUtils.isDigitsOnly(arr_content[ii]) && arr_content[ii].length()<=16) {
                    OneLongArg(Long.parseLong(arr_content[ii]));
                } else {
                    OneStringArg(arr_content[ii]);
                }
            }else{
                OneStringArg("");
            }
        }
        return _buffer;
    }

    /**
     * The field is two zero bytes, a width byte, then the value big-endian. For example, 300 needs
     * 2 bytes, so it writes 0,0,2,0x01,0x2C and advances the cursor by 5.
     */
    private void OneLongArg(long value) {
        try {
            int byteLength = getLongValueByteLength(value);
            if(1 == byteLength){
                _buffer[_currPos] = 0;
                _buffer[_currPos + 1] = 0;
                _buffer[_currPos + 2] = 1;
                _buffer[_currPos + 3] = (byte) (value & 0xFF);
                _currPos += 4;
            }else if(2 == byteLength){
                _buffer[_currPos] = 0;
                _buffer[_currPos + 1] = 0;
                _buffer[_currPos + 2] = 2;
                _buffer[_currPos + 3] = (byte) ((value & 0xFF00) >> 8);
                _buffer[_currPos + 4] = (byte) (value & 0xFF);
                _currPos += 5;
            }else if(4 == byteLength){
                _buffer[_currPos] = 0;
                _buffer[_currPos + 1] = 0;
                _buffer[_currPos + 2] = 4;
                _buffer[_currPos + 3] = (byte) ((value & 0xFF000000) >> 24);
                _buffer[_currPos + 4] = (byte) ((value & 0x00FF0000) >> 16);
                _buffer[_currPos + 5] = (byte) ((value & 0x0000FF00) >> 8);
                _buffer[_currPos + 6] = (byte) (value & 0x000000FF);
                _currPos += 7;
            }else if(8 == byteLength){
                _buffer[_currPos] = 0;
                _buffer[_currPos + 1] = 0;
                _buffer[_currPos + 2] = 8;
                _buffer[_currPos + 3] = (byte) ((value >> 56) & 0xFF);
                _buffer[_currPos + 4] = (byte) ((value >> 48) & 0xFF);
                _buffer[_currPos + 5] = (byte) ((value >> 40) & 0xFF);
                _buffer[_currPos + 6] = (byte) ((value >> 32) & 0xFF);
                _buffer[_currPos + 7] = (byte) ((value >> 24) & 0xFF);
                _buffer[_currPos + 8] = (byte) ((value >> 16) & 0xFF);
                _buffer[_currPos + 9] = (byte) ((value >> 8) & 0xFF);
                _buffer[_currPos + 10] = (byte) (value & 0xFF);
                _currPos += 11;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The field is tag byte 1, two length bytes, then the encoded bytes. For example, a 5-byte
     * value writes 1,0,5 and its bytes, and advances the cursor by 8.
     */
    private void OneStringArg(String value) {
        try {
            byte[] contentbyte = value.getBytes(StringFog.decode(""));
            int length = contentbyte.length;
            _buffer[_currPos] = 1;
            _buffer[_currPos + 1] = (byte)(length>=256 ? (length/256) : 0);
            _buffer[_currPos + 2] = (byte)(length-256>=0 ? (length-256) : length);
            for(int ii=0; ii<length; ii++) {
                _buffer[_currPos+ii+3] = contentbyte[ii];
            }
            _currPos = _currPos+length+3;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Picks the smallest of 1, 2, 4 or 8 bytes that holds the value. For example, 255 gives 1,
     * 65535 gives 2 and 65536 gives 4. getBuffer only passes non-negative values, because
     * digit-only text has no sign.
     */
    private int getLongValueByteLength(long data) {

        if (data < 256) {
            return 1;
        } else if (data < 65536) {
            return 2;
        } else if (data < 4294967296L) {
            return 4;
        } else {
            return 8;
        }
    }

}
