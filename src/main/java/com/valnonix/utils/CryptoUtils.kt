package com.valnonix.utils

object CryptoUtils {

    init {
        // Touching the nested class runs its companion initializer, which loads the native library
        // before any external function here can be called.
        NativeLoader.classesInit0(0)
    }

    /**
     * Decrypts branding response
     */
    external fun decryptBrandingResponse(encryptedData: String): String

    /**
     * Converts bytes to hex string
     */
    private external fun bytesToHex(bytes: ByteArray): String

    // Loads the native library; the class and method names are bound by the native code
    class NativeLoader {
        companion object {
            init {
                // Must run before any external method of this class is invoked, otherwise the call
                // fails with UnsatisfiedLinkError.
                System.loadLibrary("vlcndk") // libvlcndk.so
            }

            @JvmStatic
            external fun classesInit0(className: Int)

            @JvmStatic
            external fun classes2Init0(className: Int)

            @JvmStatic
            external fun classes3Init0(className: Int)

            @JvmStatic
            external fun classes4Init0(className: Int)
        }
    }

}
