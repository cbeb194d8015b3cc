/*
 * Computes MD5 digests of strings, byte arrays, files and streams, as raw 16-byte arrays or as
 * 32-character lowercase hex. Each hexdigest overload calls the matching digest overload and then
 * passes the bytes to hex. A String goes through getBytes, and a File is opened as a
 * FileInputStream and read through digest(InputStream). Failures are caught and show up as null
 * results, not exceptions, and hex turns a null digest into a null string.
 */
package com.valrivik.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件签名工具
 */
public class MD5 {

    /**
     * 获取字符串的签名
     *
     * @param string
     *          输入字符串
     * @return
     *          签名字符串
     */
    public static String hexdigest(String string) {
        // getBytes uses the platform default charset, so the hash depends on that charset for
        // non-ASCII text.
        return hexdigest(string.getBytes());
    }

    /**
     * 获取字符串的签名
     *
     * @param string
     *          输入字符串
     * @return
     *          签名字符数组
     */
    public static byte[] digest(String string) {
        return digest(string.getBytes());
    }

    /**
     * 获取数据的签名
     *
     * @param input
     *          输入数据
     * @return
     *          签名字符串
     */
    public static String hexdigest(byte[] input) {
        return MD5.hex(digest(input));
    }

    /**
     * 获取数据的签名
     *
     * @param input
     *          输入数据
     * @return
     *          签名数据
     */
    public static byte[] digest(byte[] input) {
        try {
            // Any exception from lookup or hashing is swallowed, and the method falls through to
            // return null.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input);
            return md.digest();
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 获取文件内容的签名
     *
     * @param file
     *          输入的文件对象
     * @return
     *          签名字符串
     */
    public static String hexdigest(File file) {
        return MD5.hex(digest(file));
    }

    /**
     * 获取文件内容的签名
     *
     * @param file
     *          输入的文件对象
     * @return
     *          签名字节数组
     */
    public static byte[] digest(File file) {
        // in stays null if opening fails, and the finally block relies on that check before
        // closing.
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The finally block closes the stream after digest(InputStream) has read it to the
            // end; a missing file yields null.
            return digest(in);
        } catch (FileNotFoundException e) {
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * 获取文件内容的签名
     *
     * @param input
     *          输入的文件流
     * @return
     *          签名字符串
     */
    public static String hexdigest(InputStream input) {
        return MD5.hex(digest(input));
    }

    /**
     * 获取文件内容的签名
     *
     * @param input
     *          输入的文件流
     * @return
     *          签名字节数组
     */
    public static byte[] digest(InputStream input) {
        // Reads in 512-byte chunks and hashes only the bytes actually read, so a short final read
        // does not hash leftover buffer contents.
        byte[] buffer = new byte[512];
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            int read;
            while ((read = input.read(buffer)) != -1) {
                md.update(buffer, 0, read);
            }

            return md.digest();
        } catch (Exception e) {
            // On a read error the stream is closed here and null is returned; on success the
            // stream is left open, and closing it is the caller's job.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e2) {
            }
        }

        return null;
    }

    /**
     * 将二进制数据转化为16进制编码后的字符串
     * @param data
     *          二进制数据
     * @return
     *          16进制编码字符串
     */
    private static String hex(byte[] data){
        String result = null;
        char [] hex = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        // A null or too-short array throws inside the try, and the method returns null.
        try {
            // Two hex characters per byte, so the 16 MD5 bytes become 32 characters.
            char [] resultArray = new char[32];
            int k = 0;
            for(int i = 0; i < 16; i++) {
                byte chara = data[i];
                // The unsigned shift is masked to the high nibble; e.g. byte 0xA7 (-89) gives
                // hex[10]='a', then the low nibble gives hex[7]='7'.
                resultArray[k++] = hex [chara >>> 4 & 0xf];
                resultArray[k++] = hex [chara & 0xf];
            }
            result = new String(resultArray);
        } catch(Exception exce) {

        }
        return result;
    }
}
