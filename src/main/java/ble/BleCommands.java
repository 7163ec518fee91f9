/*
 * Builds the byte frames sent to the device: each method fills a BleProtocol with a command code
 * and a data payload and returns its toByteArray form. The query frame carries one zero byte, the
 * power frame 1 or 0 for on or off then a zero byte, and the network frame the JSON of a
 * NetLinkInfo.
 */
package ble;

import com.rallabex.epd.ble.entity.BleProtocol;
import com.rallabex.epd.ble.entity.NetLinkInfo;

import app.device.JsonUtils;

public class BleCommands {


	/**
	 * 生成查询命令
	 */
	public static byte[] buildQueryCommand() {
		BleProtocol protocol = new BleProtocol();
		protocol.cmd = 0x22;
		protocol.data = new byte[1];
		protocol.data[0] = 0x00;
		return protocol.toByteArray();
	}

	/**
	 * 生成操作电源命令
	 */
	public static byte[] buildPowerCommand(boolean isPower) {
		BleProtocol protocol = new BleProtocol();
		protocol.cmd = 0x20;
		protocol.data = new byte[2];
		protocol.data[0] = (byte) (isPower ? 1 : 0);
		protocol.data[1] = 0x00;
		return protocol.toByteArray();
	}

	public static byte[] buildWifiConfigCommand(final String username, final String ssid, final String pwd) {
		final
		NetLinkInfo info = new NetLinkInfo();
		info.username = username;
		info.ssid = ssid;
		info.pwd = pwd;
		// getBytes encodes the JSON with the platform default charset.
		final byte[] data = JsonUtils.toJson(info).getBytes();
		final
		BleProtocol protocol = new BleProtocol();
		protocol.cmd = 0x01;
		protocol.data = data;
		return protocol.toByteArray();
	}


}
