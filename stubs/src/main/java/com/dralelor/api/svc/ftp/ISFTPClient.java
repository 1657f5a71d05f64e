// Host stand-in: the service-side contract of the script API's SFTP client (a marker here).
package com.dralelor.api.svc.ftp;

public interface ISFTPClient
{
}
