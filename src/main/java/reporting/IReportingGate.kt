package reporting

/**
 * The proactive reporting's settings (BeldaNorSettings); nothing calls a member of it yet.
 */
internal interface IReportingGate
