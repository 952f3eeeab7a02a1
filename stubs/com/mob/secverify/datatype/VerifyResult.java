// Stand-in for MobTech SecVerify (com.mob.secverify): the token of a one-click login. This stand-in
// never produces one (one-click login is unsupported here), so it has no members.
package com.mob.secverify.datatype;

public class VerifyResult {
}
