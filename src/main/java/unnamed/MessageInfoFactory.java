/*
 * Supplies protobuf message schema info for a Class. The shared instance, kind 0, supports
 * GeneratedMessageLite subclasses and fetches the info by reflection. Any other kind reports no
 * support and throws if asked for info.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements SchemaInfoFactory 
{
	/**
	 * Kind 0, the only kind that supports any type.
	 */
	public static final MessageInfoFactory instance = new MessageInfoFactory(0);

	public final int kind;

	public MessageInfoFactory(int origin)
	{
		this.kind = origin;
	}

	@Override
	public final MessageSchemaInfo messageInfoFor(Class clazz)
	{
		int origin = kind;
		switch (origin)
		{
			case 0:
				// For GeneratedMessageLite subclasses, info comes from the default instance's BUILD_MESSAGE_INFO
				// call. A failure is logged and gives null, as does an unsupported type.
				if (GeneratedMessageLite.class.isAssignableFrom(clazz))
				{
					try
					{
						Class messageType = clazz.asSubclass(GeneratedMessageLite.class);
						// Reflection first gets the class's default instance, then calls its
						// dynamicMethod; any exception, a failed cast included, ends in the catch
						// below.
						GeneratedMessageLite defaultInstance = (GeneratedMessageLite) LibraryAccess.callStatic(GeneratedMessageLite.class, "getDefaultInstance", new Class[] { Class.class }, messageType);
						return (MessageSchemaInfo) LibraryAccess.call(defaultInstance, "dynamicMethod", new Class[] { GeneratedMessageLite.MethodToInvoke.class }, GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
					}
					catch (Exception e)
					{
						String err1 = "Unable to get message info for ";
						String err2 = clazz.getName();
						String err = err1.concat(err2);

						DevLog.logError(err, e);
						return(null);
					}
				}
				else
				{
					// An unsupported type is logged as a plain message with no exception and also
					// gives null.
					String err1 = "Unsupported message type: ";
					String err2 = clazz.getName();
					String err = err1.concat(err2);
					
					DebugLog.log(err);
					return(null);
				}
			default:
				// Callers that check isSupported first never reach this, since it returns false
				// for these kinds.
				throw new IllegalStateException("This should never be called.");
		}
	}

	@Override
	public final boolean isSupported(Class clazz)
	{
		int origin = kind;
		switch (origin)
		{
			case 0:
				return GeneratedMessageLite.class.isAssignableFrom(clazz);
			default:
				return false;
		}
	}
}
