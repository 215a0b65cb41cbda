/*
 * Provides static RSA helpers. generateKeyPair creates a 2048-bit key pair and stores each half,
 * Base64-encoded, as one property in its own properties file, found on the classpath or created
 * under its root. getKeyString reads those strings back, generating a pair first when the file is
 * absent. The parse methods turn Base64 text or encoded bytes into key objects through the shared
 * KeyFactory. The encrypt and decrypt methods cut input into modulus-sized chunks with splitBytes,
 * run each chunk through one Cipher and join the results; a null key falls back to keys parsed
 * from strings held in the class.
 */
package com.garsaRa.r0Ok361t.n7E6HEv2.helper;

import com.cynos.sdk.boot.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtilsV1 {
    private static final String ALGORITHM = StringFog.decode("");
    private static final String PUBLIC_KEY_NAME = StringFog.decode("");
    private static final String PRIVATE_KEY_NAME = StringFog.decode("");
    private static final int KEY_SIZE = 2048;
    private static final String PUBLIC_FILENAME = StringFog.decode("");
    private static final String PRIVATE_FILENAME = StringFog.decode("");
    /**
     * These fields are shared by every method and set once in the static block; the generator and
     * factory stay null if the algorithm lookup fails.
     */
    private static KeyPairGenerator keyPairGenerator = null;
    /**
     * Holds the pair from the latest generateKeyPair call; that method is synchronized, so two
     * callers cannot initialize the generator and read this field at the same time.
     */
    private static KeyPair keyPair = null;
    private static KeyFactory keyFactory = null;

    static {
        try {
            keyPairGenerator = KeyPairGenerator.getInstance(StringFog.decode(""));
            keyFactory = KeyFactory.getInstance(StringFog.decode(""));
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * 工具类，不可实例化
     */
    private RSAUtilsV1() {
    }

    public static synchronized void generateKeyPair() {
        try {
            // Reinitializes the generator on every call with a fresh SecureRandom, seeded from a
            // random UUID string with a pattern stripped, so each call yields a new KEY_SIZE-bit
            // pair.
            keyPairGenerator.initialize(RSAUtilsV1.KEY_SIZE, new SecureRandom(UUID.randomUUID().toString().replaceAll(StringFog.decode(""),"").getBytes()));
            keyPair = keyPairGenerator.generateKeyPair();
        } catch (InvalidParameterException | NullPointerException e) {
        }
        // get the raw public key bytes
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // get the raw private key bytes
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        // Keys are stored as Base64 of their standard encodings, X.509 for public and PKCS#8 for
        // private, which are the forms the parse methods expect.
        String publicKeyString = Base64Utils.encode(publicKey.getEncoded());
        String privateKeyString = Base64Utils.encode(privateKey.getEncoded());
        // The public key is written before the private key; each goes to its own file under its
        // own property name.
        storeKey(publicKeyString, RSAUtilsV1.PUBLIC_KEY_NAME, RSAUtilsV1.PUBLIC_FILENAME);
        storeKey(privateKeyString, RSAUtilsV1.PRIVATE_KEY_NAME, RSAUtilsV1.PRIVATE_FILENAME);
    }

    /**
     * 将密钥写入配置文件，文件不存在时在类路径根目录下创建
     *
     * @param keyString 密钥字符串
     * @param propName  属性名称
     * @param filename  配置文件名称
     */
    private static void storeKey(String keyString, String propName, String filename) {
        // A fresh Properties object per call means the file ends up holding only this one
        // property, replacing any earlier content.
        Properties properties = new Properties();
        FileOutputStream outputStream;
        String filePath = null;
        try {
            // When the resource is missing, getResource returns null and toString throws the
            // NullPointerException handled below. Otherwise the URL text is cut to start after the
            // first occurrence of a marker string, leaving a file path.
            filePath = RSAUtilsV1.class.getClassLoader().getResource(filename).toString();
            filePath = filePath.substring(filePath.indexOf(StringFog.decode("")) + 1);
        } catch (NullPointerException e) {
            // The fallback takes the path of the classpath root resource, creates an empty file
            // there and uses its absolute path.
            String defaultPath = RSAUtilsV1.class.getClassLoader().getResource("").toString();
            defaultPath = defaultPath.substring(defaultPath.indexOf(StringFog.decode("")) + 1);
            File file = new File(defaultPath + filename);
            try {
                file.createNewFile();
                filePath = file.getAbsolutePath();
            } catch (IOException e1) {
            }
        }
        try {
            outputStream = new FileOutputStream(filePath);
            properties.setProperty(propName, keyString);
            // The header line is a fixed prefix followed by the property name.
            properties.store(outputStream, StringFog.decode("") + propName);
            outputStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * 获取密钥字符串
     *
     * @param keyName 密钥名称
     * @param keyFilename    配置文件名称
     * @return 密钥字符串
     */
    private static String getKeyString(String keyName, String keyFilename) {
        // A missing key file triggers generation of a whole new pair, which rewrites both files,
        // so reading one key can replace the other as well.
        if (RSAUtilsV1.class.getClassLoader().getResource(keyFilename) == null) {
            RSAUtilsV1.generateKeyPair();
        }
        InputStream stream;
        try {
            // The resource is looked up again after any generation; the result is null when the
            // property is absent or an IOException occurs.
            stream = RSAUtilsV1.class.getClassLoader().getResource(keyFilename).openStream();
            Properties props = new Properties();
            props.load(stream);
            stream.close();
            return props.getProperty(keyName);
        } catch (IOException e) {
            return null;
        }

    }


    public static RSAPublicKey getPublicKey() {
        try {
            // Parses a key string held in the class, not the stored file, so the result does not
            // change when generateKeyPair runs; an invalid spec returns null.
            byte[] keyBytes = Base64Utils.decode(StringFog.decode(""));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (
                InvalidKeySpecException e) {
            return null;
        }
    }


    public static RSAPrivateKey getPrivateKey() {
        try {
            // Like getPublicKey(), this parses a class-held string and is unaffected by the stored
            // private key file.
            byte[] keyBytes = Base64Utils.decode(StringFog.decode(""));

            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
            return null;
        }
    }


    public static RSAPrivateKey getPrivateKey(String privateKey) {
        try {
            // Expects Base64 of a PKCS#8 encoding, the form getPrivateKeyString returns; an
            // invalid spec returns null.
            byte[] keyBytes = Base64Utils.decode(privateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            return (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
            return null;
        }
    }


    public static RSAPublicKey getPublicKey(String publicKey) {
        try {
            // Expects Base64 of an X.509 encoding, the form getPublicKeyString returns.
            byte[] keyBytes = Base64Utils.decode(publicKey);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
            return null;
        }
    }


    public static RSAPublicKey getPublicKey(byte[] keyBytes) {
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
            return null;
        }
    }


    public static String encryptByPublic(byte[] source, PublicKey publicKey) {
        // A null key falls back to the class-held public key from getPublicKey().
        if (publicKey == null) {
            publicKey = RSAUtilsV1.getPublicKey();
        }

        try {
            Cipher ci = Cipher.getInstance(StringFog.decode(""));

            ci.init(Cipher.ENCRYPT_MODE, publicKey);

            // The plaintext chunk size is the modulus length in bytes minus 11. For a 2048-bit key
            // that is 256 - 11 = 245, so a 600-byte source becomes chunks of 245, 245 and 110
            // bytes. The key must be an RSAPublicKey or the cast throws.
            int keySize = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8 - 11;
            byte[][] splitBytes = splitBytes(source, keySize);
            ByteArrayOutputStream finalBuffer = new ByteArrayOutputStream();

            for (byte[] item : splitBytes) {
                // Each chunk gets its own doFinal. The output blocks are appended in order and
                // Base64-encoded once at the end.
                byte[] block = ci.doFinal(item);
                finalBuffer.write(block, 0, block.length);
            }
            return Base64Utils.encode(finalBuffer.toByteArray());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e1) {
            // Any of the listed crypto failures yields null instead of an exception.
            return null;
        }

    }

    public static String encryptByPrivate(byte[] source, PrivateKey privateKey) {
        if (privateKey == null) {
            privateKey = getPrivateKey();
        }

        try {
            Cipher ci = Cipher.getInstance(StringFog.decode(""));

            ci.init(Cipher.ENCRYPT_MODE, privateKey);

            // Uses the same chunk size and chunking as encryptByPublic, but with the private key;
            // a null key falls back to getPrivateKey().
            int keySize = ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8 - 11;
            byte[][] splitBytes = splitBytes(source, keySize);
            ByteArrayOutputStream finalBuffer = new ByteArrayOutputStream();
            for (byte[] item : splitBytes) {
                byte[] block = ci.doFinal(item);
                finalBuffer.write(block, 0, block.length);
            }
            return Base64Utils.encode(finalBuffer.toByteArray());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e1) {
            return null;
        }
    }

    public static String decryptByPrivate(String encryptStr, PrivateKey privateKey) {
        if (privateKey == null) {
            privateKey = RSAUtilsV1.getPrivateKey();
        }

        try {
            Cipher ci = Cipher.getInstance(StringFog.decode(""));
            ci.init(Cipher.DECRYPT_MODE, privateKey);
            // Ciphertext is split at the full modulus length, 256 bytes for a 2048-bit key,
            // matching the block size the encrypt methods produce per chunk.
            int keySize = ((RSAPrivateKey) privateKey).getModulus().bitLength() / 8;
            byte[][] splitBytes = RSAUtilsV1.splitBytes(Base64Utils.decode(encryptStr), keySize);
            ByteArrayOutputStream finalBuffer = new ByteArrayOutputStream();
            for (byte[] item : splitBytes) {
                byte[] block = ci.doFinal(item);
                finalBuffer.write(block, 0, block.length);
            }
            // The decrypted bytes become text using the platform default charset.
            return new String(finalBuffer.toByteArray());
        } catch (
                NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e1) {
            return null;
        }
    }

    public static String decryptByPublic(String encryptStr, PublicKey publicKey) {
        if (publicKey == null) {
            publicKey = RSAUtilsV1.getPublicKey();
        }
        try {
            Cipher ci = Cipher.getInstance(StringFog.decode(""));
            ci.init(Cipher.DECRYPT_MODE, publicKey);
            // Mirrors decryptByPrivate for data produced by encryptByPrivate.
            int keySize = ((RSAPublicKey) publicKey).getModulus().bitLength() / 8;
            byte[][] splitBytes = splitBytes(Base64Utils.decode(encryptStr), keySize);
            ByteArrayOutputStream finalBuffer = new ByteArrayOutputStream();
            for (byte[] item : splitBytes) {
                byte[] block = ci.doFinal(item);
                finalBuffer.write(block, 0, block.length);
            }
            return new String(finalBuffer.toByteArray());
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e1) {
            return null;
        }

    }


    public static byte[][] splitBytes(byte[] source, int keySize) {
        // Splits the source into consecutive keySize chunks, with a shorter last chunk for the
        // remainder. For example, 10 bytes with keySize 4 gives lastLength 2, arraysNum 3 and
        // chunks of 4, 4 and 2. An empty source gives an empty array; keySize must be positive,
        // because zero makes % throw ArithmeticException.
        int lastLength = source.length % keySize;
        int arraysNum = lastLength != 0 ? (source.length / keySize + 1) : (source.length / keySize);
        byte[][] resultBytes = new byte[arraysNum][];
        for (int i = 0; i < arraysNum; i++) {
            byte[] tempBuffer;
            if (i == arraysNum - 1 && lastLength != 0) {
                tempBuffer = new byte[lastLength];
                System.arraycopy(source, i * keySize, tempBuffer, 0, lastLength);
            } else {
                tempBuffer = new byte[keySize];
                System.arraycopy(source, i * keySize, tempBuffer, 0, keySize);
            }
            resultBytes[i] = tempBuffer;
        }

        return resultBytes;
    }


    /**
     * Returns the stored private key string, generating and storing a new pair first if its file
     * is not on the classpath.
     */
    public static String getPrivateKeyString() {
        return RSAUtilsV1.getKeyString(RSAUtilsV1.PRIVATE_KEY_NAME, RSAUtilsV1.PRIVATE_FILENAME);
    }


    /**
     * The public key counterpart of getPrivateKeyString, with the same generate-if-missing
     * behaviour.
     */
    public static String getPublicKeyString() {
        return RSAUtilsV1.getKeyString(RSAUtilsV1.PUBLIC_KEY_NAME, RSAUtilsV1.PUBLIC_FILENAME);
    }

}
