/*
 * Checks FunctionsManage, a shared registry that runs functions by name. Three functions are
 * registered: one with no argument, one with a single argument, and one with varargs. Five calls
 * follow, including one with an explicit Serializable array and one to a name that was never
 * registered.
 */
package com.example.wsq.library.struct;

import org.junit.Test;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * 具名方法分发：一个参数原样传，多个参数作为 Object[]
 */
public class FunctionsManageTest {

    @Test
    public void oneArgumentUnwrappedSeveralAsArray() {
        final List<Object> got = new ArrayList<>();
        FunctionsManage manage = FunctionsManage.getInstance();
        manage.addFunction(new FunctionNoParamNoResult("test_back") {
            @Override
            public void function() {
                got.add("back");
            }
        });
        manage.addFunction(new FunctionWithParamOnly<String>("test_page") {
            @Override
            public void function(String tag) {
                got.add(tag);
            }
        });
        manage.addFunction(new FunctionWithParamOnly<Object[]>("test_withp") {
            @Override
            public void function(Object... args) {
                got.add(args);
            }
        });

        manage.invokeFunction("test_back");
        manage.invokeFunction("test_page", "MainFragment");
        manage.invokeFunction("test_withp", 16, "https://a.example", 1);
        // A Serializable[] passed as the only argument is received as that array, with 4 and the
        // empty string as its elements.
        manage.invokeFunction("test_withp", new Serializable[]{4, ""});
        // No function has this name, so the call adds nothing and does not throw.
        manage.invokeFunction("test_unknown", 1, 2);

        // Four of the five calls reached a registered function, so exactly four entries were
        // recorded.
        assertEquals(4, got.size());
        assertEquals("back", got.get(0));
        assertEquals("MainFragment", got.get(1));
        assertArrayEquals(new Object[]{16, "https://a.example", 1}, (Object[]) got.get(2));
        assertArrayEquals(new Object[]{4, ""}, (Object[]) got.get(3));
    }
}
