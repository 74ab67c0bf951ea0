/*
 * Static checks that throw ParamException carrying a user-facing message at the first rule that
 * fails, and return normally otherwise. Callers can therefore run several checks in a row inside
 * one try and show whichever message comes out. The format checks run an emptiness test first and
 * then delegate to RegexUtils. The validate overloads look for empty values in a string array, in
 * a whole map, or under selected map keys.
 */
package com.qk.wsq.app.tools;

import android.text.TextUtils;

import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.RegexUtils;

import java.util.Map;

public class RequestParamValidate {
    /**
     * 验证手机号
     *
     * @param mobile
     * @throws ParamException
     */
    public static void onValidateMobile(String mobile) throws ParamException {
        // The emptiness test runs first, so a null or empty value gets the "required" message and
        // never reaches the regex.
        if (TextUtils.isEmpty(mobile)) {
            throw new ParamException("手机号码不能为空");
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            throw new ParamException("请输入正确的手机号码");
        }
    }

    /**
     * 验证用户名
     *
     * @param userName
     * @throws ParamException
     */
    public static void onValidateUserName(String userName) throws ParamException {
        if (TextUtils.isEmpty(userName)) {
            throw new ParamException("用户名不可为空");
        }
    }

    /**
     * 验证短信验证码
     *
     * @param smsCode
     * @throws ParamException
     */
    public static void onValidateSmsCode(String smsCode) throws ParamException {
        if (TextUtils.isEmpty(smsCode)) {
            throw new ParamException("验证码不可为空");
        }
    }

    /**
     * 验证验证密码
     *
     * @param pwd 密码；传两个时第二个为再次输入的密码
     * @throws ParamException
     */
    public static void onValidatePassword(String... pwd) throws ParamException {
        // With one argument the checks are emptiness, then length from 6 to 18 inclusive. For
        // example, a 5-character password fails, 18 characters pass and 19 fail.
        if (pwd.length == 1) {
            if (TextUtils.isEmpty(pwd[0])) {
                throw new ParamException("密码不能为空");
            }
            if (pwd[0].length() < 6) {
                throw new ParamException("密码最少为6位");
            }
            if (pwd[0].length() > 18) {
                throw new ParamException("密码最大为18位");
            }
        } else {
            // With two or more arguments only the first two are read. Length is tested before
            // emptiness, so an empty first password gets the minimum-length message.
            String passwordInput = pwd[0];
            String passwordAgainInput = pwd[1];
            if (passwordInput.length() < 6) {
                throw new ParamException("密码最少为6位");
            }
            if (passwordInput.length() > 18) {
                throw new ParamException("密码最大为18位");
            }
            if (TextUtils.isEmpty(passwordInput)) {
                throw new ParamException("密码不能为空");
            }
            // equals compares exactly, so case and whitespace differences count as a mismatch.
            if (!passwordInput.equals(passwordAgainInput)) {
                throw new ParamException("两次密码不一致");
            }
        }


    }

    /**
     * 验证邮箱
     *
     * @param email
     * @throws ParamException
     */
    public static void onValidateEmail(String email) throws ParamException {
        if (TextUtils.isEmpty(email)) {
            throw new ParamException("邮箱不能为空");
        }
        if (!RegexUtils.isEmail(email)) {
            throw new ParamException("请输入正确的邮箱");
        }
    }

    /**
     * 验证链接
     *
     * @param site
     * @throws ParamException
     */
    public static void onValidateUrl(String site) throws ParamException {
        if (TextUtils.isEmpty(site)) {
            throw new ParamException("链接地址不能为空");
        }
        if (!RegexUtils.isURL(site)) {
            throw new ParamException("请输入正确的链接地址");
        }
    }

    /**
     * 验证请求的值不能为空
     *
     * @param params
     * @throws ParamException
     */
    public static void validate(String... params) throws ParamException {
        // A null array throws, while a zero-length array passes. A single null element counts as
        // empty.
        if (params == null) {
            throw new ParamException("参数为空");
        } else {
            for (int i = 0; i < params.length; i++) {
                if (TextUtils.isEmpty(params[i])) {
                    throw new ParamException("参数验证失败");
                }
            }
        }
    }

    /**
     * 验证请求的值不能为空
     *
     * @param params
     * @throws ParamException
     */
    public static void validate(Map<String, String> params) throws ParamException {
        if (params == null) {
            throw new ParamException("参数为空");
        } else {
            // Only the values are tested, never the keys. The first empty value in the map's
            // iteration order ends the check.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    throw new ParamException("值为空了");
                }
            }
        }
    }

    /**
     * 验证指定的键存在且值不为空
     *
     * @param params
     * @param keys
     * @throws ParamException
     */
    public static void validate(Map<String, String> params, String... keys) throws ParamException {
        // Keys are checked in the order given. The message uses the key's 1-based position, so an
        // empty value under the second key reports 2. A missing key throws with the key in its
        // message, and map entries whose keys are not listed are ignored.
        for (int i = 0; i < keys.length; i++) {
            if (params.containsKey(keys[i])) {
                if (TextUtils.isEmpty(params.get(keys[i]))) {
                    throw new ParamException("第" + (i + 1) + "个值" + "为空了");
                }
            } else {
                throw new ParamException(keys[i] + "不存在");
            }
        }
    }
}
