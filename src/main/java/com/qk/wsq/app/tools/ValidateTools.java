/*
 * Validates every map entry whose key is not listed in without, choosing the check by key name.
 * Phone-style keys get the mobile format check, email keys get the email check, "password" gets
 * the single-password length check, and any other key gets only a non-empty test. The first
 * failing entry throws ParamException, in the map's iteration order.
 */
package com.qk.wsq.app.tools;

import com.example.wsq.library.utils.ParamException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ValidateTools {
    public static void onValidate(Map<String, String> map, String... without) throws ParamException{
        if (map == null) throw new ParamException("参数不能为空");

        List<String> list;
        // A null without array means no exclusions; the list is only used for contains.
        if (without == null) {
            list = new ArrayList<>();
        } else {
            list = Arrays.asList(without);
        }

        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!list.contains(entry.getKey())) {
                switch (entry.getKey()) {
                    case "mobile":
                    case "phone":
                    case "register_phone":
                    case "receive_mobile":
                        RequestParamValidate.onValidateMobile(entry.getValue());
                        break;
                    case "email":
                    case "receive_email":
                        RequestParamValidate.onValidateEmail(entry.getValue());
                        break;
                    case "password":
                        RequestParamValidate.onValidatePassword(entry.getValue());
                        break;
                    default:
                        // Passes one value as a one-element varargs array, so a null value also
                        // fails, with the generic message.
                        RequestParamValidate.validate(entry.getValue());
                }
            }
        }
    }
}
