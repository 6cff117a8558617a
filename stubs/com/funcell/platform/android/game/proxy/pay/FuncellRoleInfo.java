/* Replacement for the Funcell SDK's role info handed to billing with each payment. */
package com.funcell.platform.android.game.proxy.pay;

public class FuncellRoleInfo {
    private String roleId, roleLevel, vipLevel, roleName, serverId, serverName;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return "roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel + " vipLevel=" + vipLevel
                + " serverId=" + serverId + " serverName=" + serverName;
    }
}
