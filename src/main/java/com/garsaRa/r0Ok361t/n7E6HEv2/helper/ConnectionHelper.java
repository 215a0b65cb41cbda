/*
 * Performs plain HTTP GET/POST requests and an encrypted request/response exchange. httpGet and
 * httpPost each open a connection, apply header name/value pairs, use 3-second connect and read
 * timeouts, and return the body only for a 200 response, otherwise an empty string. JmMethod
 * builds on httpPost. It reads a server public key and a session key from the two key singletons
 * and sends an RSA-encrypted MD5 digest and an RSA-encrypted session key as headers. The body is
 * the URL-encoded, gzip-compressed, AES-encrypted content, and the reply is AES-decoded with the
 * same session key.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import android.text.TextUtils;

import com.cynos.sdk.boot.StringFog;
import com.garsaRa.r0Ok361t.n7E6HEv2.key.PriKey;
import com.garsaRa.r0Ok361t.n7E6HEv2.key.PubKey;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.interfaces.RSAPublicKey;

public class ConnectionHelper {

    /**
     * heads alternates names and values. It is applied only when it is non-empty and even-length,
     * so an odd count drops every header, not just the last. Each body line gets "\r\n" appended,
     * so a non-empty result ends with one. Any exception yields "".
     */
    public static String httpGet(String web, String[] heads, String charset) {
        String strRet = "";
        try {
            LogHelper.printD(StringFog.decode("") + web);
            URL url = new URL(web);
            HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
            if(heads!=null && heads.length>0 && heads.length%2==0) {
                for(int ii=0; ii<heads.length; ii=ii+2) {
                    urlConnection.setRequestProperty(heads[ii], heads[ii+1]);
                }
            }
            urlConnection.setConnectTimeout(3000);//连接超时 单位毫秒
            urlConnection.setReadTimeout(3000);//读取超时 单位毫秒
            urlConnection.setRequestMethod(StringFog.decode(""));
            urlConnection.connect();
            //服务器响应
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
                InputStream is = urlConnection.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is, StringFog.decode("")));
                String line = null;
                while ((line = br.readLine()) != null) {
                    strRet += line + "\r\n";
                }
                br.close();
            }
        }catch(Exception e){
            e.printStackTrace();
            strRet = "";
        }
        LogHelper.printD(StringFog.decode("") + strRet);
        return strRet;
    }


    /**
     * Unlike httpGet, lines are joined with no separator, so the body's line breaks are lost.
     * Redirects are not followed, so a 3xx response yields "". A null or empty encode reads the
     * reply with the platform default charset.
     */
    public static String httpPost(String urlStr, String[] heads, byte[] dataContent, String encode) {
        String strRet = "";
        try {
            LogHelper.printD(StringFog.decode("") + urlStr);
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection)url.openConnection();
            if(heads!=null && heads.length>0 && heads.length%2==0) {
                for(int ii=0; ii<heads.length; ii=ii+2) {
                    urlConnection.setRequestProperty(heads[ii], heads[ii+1]);
                }
            }
            urlConnection.setConnectTimeout(3000);//连接超时 单位毫秒
            urlConnection.setReadTimeout(3000);//读取超时 单位毫秒
            urlConnection.setRequestMethod(StringFog.decode(""));
            urlConnection.setInstanceFollowRedirects(false);
            // Writing the body through getOutputStream already opens the connection, so the
            // connect call after it adds nothing.
            urlConnection.getOutputStream().write(dataContent);
            urlConnection.connect();
            //服务器响应
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                BufferedReader br = null;
                if (!TextUtils.isEmpty(encode)) {
                    br = new BufferedReader(new InputStreamReader(is, encode), 1024*8);
                } else {
                    br = new BufferedReader(new InputStreamReader(is), 1024*8);
                }
                //缓冲
                StringBuilder buffer = new StringBuilder();
                try {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        buffer.append(line);
                    }
                    strRet = buffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        br.close();
                        is.close();
                    } catch (Exception e) {
                        // If closing the streams fails, the body read so far is discarded and ""
                        // is returned.
                        e.printStackTrace();
                        strRet = "";
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        LogHelper.printD(StringFog.decode("") + strRet);
        return strRet;
    }

    /**
     * Returns "" when no server public key is available, when the post returns nothing, or when
     * any encryption, compression or decoding step throws. The session key must be set before this
     * call; a null key throws and also ends in "".
     */
    public static String JmMethod(String serverUrl, String content){
        String strRet = "";
        String server_pubkey = PubKey.getInstance().get_key();
        LogHelper.printD(StringFog.decode("") + server_pubkey);
        if(TextUtils.isEmpty(server_pubkey)) {
            return strRet;
        }
        byte[] server_temp_pubkey = Base64Utils.decode(server_pubkey);
        try {
            LogHelper.printD(StringFog.decode(""));
            // The digest is taken over the same URL-encoded text that is compressed and encrypted
            // below, so it matches the payload the server receives after decryption and
            // decompression.
            String contentMd5 = MD5Utils.getMD5Code(URLEncoder.encode(content, StringFog.decode("")));
            LogHelper.printD(StringFog.decode("") + contentMd5);
            LogHelper.printD(StringFog.decode("") + contentMd5.length() );
            String hexPubKey = RSAUtilsV2.bytesToHexString(server_temp_pubkey);
            LogHelper.printD(StringFog.decode("") + hexPubKey);
            RSAUtilsV2.getPublicKey(hexPubKey);
            LogHelper.printD(StringFog.decode(""));
            String encryptedMd5 = RSAUtilsV1.encryptByPublic(contentMd5.getBytes(StringFog.decode("")), RSAUtilsV1.getPublicKey(server_temp_pubkey));
            LogHelper.printD(StringFog.decode("") + encryptedMd5);
            LogHelper.printD(StringFog.decode("") + encryptedMd5.length() );

            String sessionKey = PriKey.getInstance().get_key();
            // 会话密钥不写入日志
            LogHelper.printD(StringFog.decode(""));
            LogHelper.printD(StringFog.decode(""));
            LogHelper.printD(StringFog.decode(""));
            LogHelper.printD(StringFog.decode(""));
            RSAPublicKey pub = RSAUtilsV1.getPublicKey(server_temp_pubkey);
            String encryptedSessionKey = RSAUtilsV1.encryptByPublic(sessionKey.getBytes(), pub);
            LogHelper.printD(StringFog.decode("") + encryptedSessionKey);

            //Compress(WebParam)
            LogHelper.printD(StringFog.decode(""));
            String encodedContent = URLEncoder.encode(content, StringFog.decode(""));
            String compressedContent = GZipUtil.compress(encodedContent);
            //对称加密
            byte[] encryptedContent = AESUtilsV2.encrypt(compressedContent, sessionKey);
            String encodedData = Base64Utils.encode(encryptedContent);
            LogHelper.printD(StringFog.decode("") + encodedData);
            // Sends three header pairs: the encrypted digest, the encrypted session key, and a
            // third fixed pair. The body is the raw encrypted bytes.
            strRet = ConnectionHelper.httpPost(serverUrl, new String[]{StringFog.decode(""),encryptedMd5,StringFog.decode(""),encryptedSessionKey,StringFog.decode(""),StringFog.decode("")}, encryptedContent, null);
            if(TextUtils.isEmpty(strRet)){
                LogHelper.printD(StringFog.decode(""));
            }else {
                LogHelper.printD(StringFog.decode("") + strRet);
                // The reply must be AES text under the same session key. If decoding fails,
                // control lands in the catch and the method returns "".
                strRet = AESUtilsV2.decode(strRet, sessionKey);
                LogHelper.printD(StringFog.decode("") + strRet);
            }
        } catch (Exception e) {
            e.printStackTrace();
            strRet = "";
        }
        return strRet;
    }
}
