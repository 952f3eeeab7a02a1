/*
 * Contract for string encryption and decryption, with separate CBC-mode variants.
 */
package com.dalveno.nethosp.doctor.utils;

public interface IEncrypt {

    String encrypt(String content);//统一加密
    String decrypt(String content);//统一解密


    String encryptCBC(String content);//加密
    String decryptCBC(String content);//解密


}
