package com.lm.pinniuqi.model;

import com.lm.pinniuqi.Backend;
import com.lm.pinniuqi.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Test
    public void passwordLoginGetsTheUsersToken() {
        BackendServer server = Backend.server();
        AtomicReference<LoginBean> result = new AtomicReference<>();
        LoginModel.getInstance().loginPassword("13800000001", "123456", new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                result.set(bean);
            }
        });
        Backend.waitFor(() -> result.get() != null);
        assertEquals(server.store().user("13800000001").get("id").getAsString(), result.get().getUid());
        assertEquals(server.store().userByToken(result.get().getToken()).get("mobile").getAsString(), "13800000001");
    }

    @Test
    public void wrongPasswordReachesOnErrorWithTheMessage() {
        Backend.server();
        AtomicReference<ApiException> error = new AtomicReference<>();
        LoginModel.getInstance().loginPassword("13800000001", "wrong", new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
            }

            @Override
            public void onError(ApiException e) {
                error.set(e);
            }
        });
        Backend.waitFor(() -> error.get() != null);
        assertEquals("密码错误", error.get().getMessage());
    }
}
